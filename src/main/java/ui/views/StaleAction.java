package ui.views;

import java.awt.Color;

import javax.swing.border.Border;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.menu.iRequiresTcl;

/**
 * Represents a primary action the user can perform on a stale run.
 *
 * These could be taken automatically if given a StaleActionListener or
 * they could show up in a view and we would need to handle any post
 * stale action cleanup
 *
 */
public class StaleAction implements iResourceComponent, iRequiresTcl {

   /** short message describing the action */
   private String m_comment;
   private StaleActionListener m_action;
   private HResource m_resource;
   private boolean m_requiresTcl;
   private Color   m_color;
   private Border  m_border;
   private boolean m_isOutOfDateAction;

   /**
    * Every constructor sets requiresTcl to true. Call setRequiresTcl(false) to clear it.
    */
   public StaleAction(String comment, StaleActionListener action, HResource resource) {
      m_comment = comment;
      m_action = action;
      m_requiresTcl = true;
      setResource(resource);
   }

   /**
    * With no listener, isAction returns false.
    */
   public StaleAction(String comment, HResource resource) {
      this(comment, null, resource);
   }

   /**
    * The flag is set after delegating. The other constructors leave it false.
    */
   public StaleAction (boolean isOutOfDateAction, String comment, HResource resource) {
       this (comment, null, resource);
       m_isOutOfDateAction = isOutOfDateAction;
   }

   public boolean isOutOfDateAction() {
       return m_isOutOfDateAction;
   }

   /**
    * True only when the three-argument listener constructor got a non-null listener, since no
    * setter exists.
    */
   public boolean isAction () {
      return m_action != null;
   }

   public StaleActionListener getAction () {
      return m_action;
   }

   public String getComment() {
      return m_comment;
   }

   public void setComment (String comment) {
      m_comment = comment;
   }

   public void setResource (HResource resource) {
      m_resource = resource;
   }

   public HResource getResource () {
      return m_resource;
   }

   public boolean requiresTcl() {
      return m_requiresTcl;
   }

   public void setRequiresTcl(boolean requiresTcl) {
      m_requiresTcl = requiresTcl;
   }

   /**
    * Color and border are only stored here. Both stay null until set.
    */
   public void setColor(Color color) {
      m_color = color;
   }

   public Color getColor() {
      return m_color;
   }

   public void setBorder(Border border) {
      m_border = border;
   }

   public Border getBorder() {
      return m_border;
   }
}
