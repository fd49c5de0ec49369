/*
 * Keeps one shared set of layer definitions built from a protobuf message and answers lookups on
 * it. processGlobalDefs turns the message into an array indexed by definition id, sets up a colour
 * theme in user preferences, and indexes valid, non-internal definitions by key and by type in two
 * static maps. The first array processed becomes the global array, which id, name, leaf-name and
 * preference-type lookups scan. The maps keep growing across calls until cleanup clears them and
 * the array together. Array-based lookups read ms_globalDefs directly, so processGlobalDefs or
 * setGlobalDefs must run before them.
 */
package ui.data.xgd.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.data.xgd.Xgd;
import ui.data.xgd.db.node.layer.XgdLayer;
import ui.data.xgd.db.node.layer.XgdLayerDef;
import ui.data.xgd.protobuf.HDGD;
import ui.data.xgd.protobuf.HXGD;
import ui.frmwork.UserPreferences;
import ui.utils.HSystem;

public final class XgdLayerUtils
{
   /**
    * Array indexed by definition id, with null slots where no definition has that id; only the
    * first processGlobalDefs call or setGlobalDefs assigns it.
    */
   private static XgdLayerDef[]                        ms_globalDefs;
   /**
    * Holds only valid, non-internal definitions; when two share a key, the later put replaces the
    * earlier one.
    */
   private static final HashMap<String, XgdLayerDef>   ms_globalKeyDefHM = new HashMap<>(400);
   /**
    * Filled alongside the key map under the same filter, so type lookups never return invalid or
    * internal definitions.
    */
   private static final HashMap<HXGD.TYPE, XgdLayerDef> ms_globalTypeDefHM = new HashMap<>(400);
   
   public static XgdLayerDef[] processGlobalDefs (HDGD.XgdLayerDef gpbDef)
   {
      XgdLayerDef[] layerDef = processLayerDefs(gpbDef);

      // With the upgraded look-and-feel both new light and dark themes are set up; otherwise a
      // dark device background picks the default theme and anything else the light theme.
      if (HSystem.upgradeLookAndFeel())
      {
         UserPreferences.sharedInstance().initXgdNewLightTheme();
         UserPreferences.sharedInstance().initXgdNewDarkTheme();
      }
      else if (UserPreferences.sharedInstance().isDeviceBackgroundDark())
	  {
         UserPreferences.sharedInstance().initXgdDefaultTheme();
	  }
	  else
	  {
	  	UserPreferences.sharedInstance().initXgdLightTheme();
	  }

	  // Every processed message adds to the maps, even after the global array is fixed, so maps
	  // and array can come from different messages.
	  for (XgdLayerDef def : layerDef)
      {
         if (def != null && def.isValid() && !def.isInternal())
         {
            ms_globalKeyDefHM.put(def.getKey(), def);
            ms_globalTypeDefHM.put(def.getXgdType(), def);
         }
      }

      // the first processed layer defs become the global ones
      if (ms_globalDefs == null) ms_globalDefs = layerDef;
      return layerDef;
   }

   public static XgdLayerDef[] processLayerDefs (HDGD.XgdLayerDef gpbDef)
   {
      // The array length is the layer count and each definition goes to the slot of its own id, so
      // ids must lie in 0..count-1; with three layers whose ids are 2, 0 and 1, the slots fill in
      // that order.
      XgdLayerDef[] defs = new XgdLayerDef[gpbDef.getLayerCount()];
      final List<HDGD.XgdLayerAttr> layerList = gpbDef.getLayerList();
      for (HDGD.XgdLayerAttr attr : layerList)
      {
         final XgdLayerDef def = new XgdLayerDef(attr);
         defs[def.getId()] = def;
      }
      return defs;
   }

   public static boolean isEmpty()
   {
      return ms_globalDefs == null || ms_globalDefs.length == 0;
   }

   public static UserPreferences.XgdType findUserPrefTypeByXgdType (HXGD.TYPE xgdType)
   {
      final XgdLayerDef def = findDefByType(xgdType);
      if (def == null || !def.isValid() || def.isInternal()) return null;
      return def.m_userPrefType;
   }

   public static UserPreferences.XgdType findUserPrefTypeByKey (String key)
   {
      final XgdLayerDef def = ms_globalKeyDefHM.get(key);
      if (def == null) return null;
      return def.m_userPrefType;
   }

   public static XgdLayerDef getDef (int layerDefId)
   {
      // Ids at or past the array length give null instead of an exception.
      return ms_globalDefs.length > layerDefId ? ms_globalDefs[layerDefId] : null;
   }

   public static XgdLayerDef[] getAllGlobalDefs()
   {
      return ms_globalDefs;
   }


   public static void setGlobalDefs (XgdLayerDef[] globalDefs)
   {
      ms_globalDefs = globalDefs;
   }

   public static XgdLayerDef findDefByKey (String key)
   {
      return ms_globalKeyDefHM.get(key);
   }

   public static XgdLayerDef findDefByName (String name)
   {
      // Linear scan where the first match wins; unlike the key and type maps it can return invalid
      // or internal definitions.
      for (XgdLayerDef def : ms_globalDefs)
      {
         if (def != null && def.m_name.equals(name)) return def;
      }
      return null;
   }

   public static XgdLayerDef findDefByLeafName (String leafName)
   {
      for (XgdLayerDef def : ms_globalDefs)
      {
         if (def != null && def.m_leafName.equals(leafName)) return def;
      }
      return null;
   }
   
   public static XgdLayerDef findDefByType (HXGD.TYPE xgdType)
   {
      return ms_globalTypeDefHM.get(xgdType);
   }

   public static short findLayerIdByType (HXGD.TYPE xgdType)
   {
      final XgdLayerDef def = findDefByType(xgdType);
      // -1 stands for a type that has no definition in the type map.
      return def == null ? -1 : def.getId();
   }

   public static XgdLayerDef findDefByUserPreferenceType (UserPreferences.XgdType type)
   {
      for (XgdLayerDef def : ms_globalDefs)
      {
         // A null argument never matches, because equals is called on the stored value, which is
         // checked for null first.
         if (def != null && def.m_userPrefType != null && def.m_userPrefType.equals(type)) return def;
      }
      return null;
   }

   public static String getDefName (short layerDefId)
   {
      // Indexes the array directly, with no length check as in getDef.
      return ms_globalDefs[layerDefId].getName();
   }

   public static String getDefHierarchyName (short layerDefId)
   {
      return ms_globalDefs[layerDefId].getHierarchicalName();
   }

   public static ArrayList<XgdLayerDef> getUsedLayerDefs (Xgd xgd)
   {
      final ArrayList<XgdLayerDef> defs = new ArrayList<>(xgd.m_usedLayerDefs.size());
      for (short id : xgd.m_usedLayerDefs)
      {
         // Each used id goes through getDef, so an id past the global array adds a null entry.
         defs.add(getDef(id));
      }
      return defs;
   }

   public static ArrayList<XgdLayerDef> getUsedLayerDefs (Xgd xgd, HXGD.TYPE xgdType)
   {
      final ArrayList<XgdLayerDef> defs = new ArrayList<>();
      for (short id : xgd.m_usedLayerDefs)
      {
         final XgdLayerDef def = getDef(id);
         if (def != null && def.getXgdType() == xgdType)
         {
            defs.add(def);
         }
      }
      return defs;
   }

   public static void dumpAllLayerDefs()
   {
      final XgdLayerDef[] defs = getAllGlobalDefs();
      for (XgdLayerDef def : defs)
      {
         HSystem.out(def);
      }
   }


   /**
    * Sets the graphics context so that it is ready to be used to render
    * objects of the current type.
    * 
    * @param def  The layer definition to be used to get the attributes.
    * @param xgd  The XGD associated with the layer definition.
    */
   public static void processDefGraphicsContext (XgdLayerDef def, Xgd xgd)
   {
      // Copies frame colour, fill colour, fill composite and stroke into the XGD's manager; the
      // stroke is computed for this XGD.
      xgd.m_mgr.setFrameColor(def.getFrameColor());
      xgd.m_mgr.setFillColor(def.getFillColor());
      xgd.m_mgr.setFillComposite(def.getFillComposite());
      xgd.m_mgr.setStroke(def.getStroke(xgd));
   }

   /**
    * Determines if a layer can be drawn based on the given view level.
    * 
    * @param viewLevel The view level to test.
    * @param layer  The layer used to determine visibility.
    * @return true if the layer is visible at the given view level.
    */
   public static boolean canDraw (float viewLevel, XgdLayer layer)
   {
      // A threshold of 2.0 draws the layer at view level 2.0 or 3.5 but not at 1.5.
      return viewLevel >= layer.getDef().m_viewLevel;
   }

   public static void cleanup ()
   {
      // Nulling the array lets the next processGlobalDefs call install a new global array.
      ms_globalDefs = null;
      ms_globalKeyDefHM.clear();
      ms_globalTypeDefHM.clear();
   }

}
