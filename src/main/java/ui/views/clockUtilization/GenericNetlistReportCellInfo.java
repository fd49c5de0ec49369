package ui.views.clockUtilization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.data.reports.protobuf.GenericNetlistReport;
import ui.data.reports.protobuf.RCU;

/**
 * Class to hold multiple parameters associated with row cell. The row cell could
 * be associated with any of the column, as is hard-coded per row for any column
 */
public class GenericNetlistReportCellInfo
{

   /**
    * Defaults to empty. setValue() trims non-null text but stores null as given.
    */
   private String             m_value      = "";             ///Cell value.
   private Object             m_objType;                    ///Object type for single object.
   private List<Long>         m_cPtrs      = new ArrayList<>();    ///Multiple cptr of objects
   private Object             m_columnInfo;
   
   ///Map to contain multiple object id to corresponding list of Cptr to be associated to single cell for resources columns.
   private Map<Object, List<Long>> m_objectsMap  = new HashMap<>(); 

   /**
    * Get value.
    * @return String
    */
   public String getValue() 
   {
      return m_value;
   }


   /**
    * Set value.
    * @param value
    */
   public void setValue(String value) 
   {
      // Trimming makes " 5 " and "5" equal under equals() and hashCode().
      m_value = ( value != null )? value.trim( ) : value;
   }
   
   /**
    * get column info
    * @return
    */
   public RCU.PB_RCUColumnInfo getColumnInfo()
   {
      // m_columnInfo may hold either protobuf column-info type. Each getter returns null when it
      // holds the other type or nothing.
      if (m_columnInfo instanceof RCU.PB_RCUColumnInfo)
      {
         return (RCU.PB_RCUColumnInfo) m_columnInfo;
      }
      return null;
   }
   
   public GenericNetlistReport.PB_GenericNetlistReportColumnInfo getGenericNetlistReportColumnInfo()
   {
      if (m_columnInfo instanceof GenericNetlistReport.PB_GenericNetlistReportColumnInfo)
      {
         return (GenericNetlistReport.PB_GenericNetlistReportColumnInfo) m_columnInfo;
      }
      return null;
   }
   
   /**
    * Set column info
    * @param columnInfo
    */
   public void setColumnInfo(Object columnInfo)
   {
      m_columnInfo = columnInfo;
   }

   
   /**
    * Get obj type.
    * @return
    */
   public RCU.RCUObjectType getObjType() 
   {
      // Returns null when the stored type is not an RCUObjectType.
      if (m_objType instanceof RCU.RCUObjectType)
      {
         return (RCU.RCUObjectType) m_objType;
      }
      return null;
   }

   /**
    * Set obj type.
    * @param objType
    */
   public void setObjType(Object objType) 
   {
      m_objType = objType;
   }
   
   /**
    * Get cptr list.
    * @return
    */
   public List<Long> getCPtrs()
   {
      // The field itself is returned, so changes made by the caller alter this cell.
      return m_cPtrs;
   }
   
   /**
    * Set cptr list.
    * @param cPtrs
    */
   public void setCPtrs(List<Long> cPtrs)
   {
      m_cPtrs = cPtrs;
   }



   /**
    * Add objectID and list of corresponding cPtrs to be associated with a single cell.
    * This is useful for Resource columns pointing multiple objects.
    * @param type
    * @param cPtrs
    */
   public void addObjects(Object type, List<Long> cPtrs)
   {
      // put() replaces any list stored earlier under the same key.
      m_objectsMap.put(type, cPtrs);
   }
   
   /**
    * Get ssi objectID vs list of cPtr map.
    * @return
    */
   public Map<Object, List<Long>> getObjectsMap()
   {
      return m_objectsMap;
   }
   
   /**
    * Check if all cPtrs are valid.
    * @return
    */
   public boolean areValidObjects()
   {   
      // A non-empty cPtr list is checked alone and the objects map is ignored. Otherwise the map
      // is checked. Any zero pointer makes the cell invalid, and having neither returns false.
      if (m_cPtrs.size() > 0)
      {
         for (long cPtr : m_cPtrs)
         {
            if (cPtr == 0)
            {
               return false;
            }
         }
      }
      else if (m_objectsMap.size() > 0)
      {  
         for (Map.Entry<Object, List<Long>> cPtrs: m_objectsMap.entrySet() )
         {
            for (long cPtr : cPtrs.getValue())
            {
               if (cPtr == 0)
               {
                  return false;
               }
            }
         }

      } 
      else
      {
         return false;
      }
      
      return true;
   }
   
   @Override
   public String toString()
   {
      return m_value;
   }

   
   /*
    * (non-Javadoc)
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object obj) 
   {
      if (obj == null)
      {
        return false;
      }
      if (obj == this)
      {
        return true;
      }
      if (obj instanceof GenericNetlistReportCellInfo == false)
      {
        return false;
      }
      
      GenericNetlistReportCellInfo other = (GenericNetlistReportCellInfo)obj;
      // Equality uses only the value text. Object type, pointers and column info are ignored,
      // matching hashCode().
      return java.util.Objects.equals( other.getValue(), getValue() );
   }


   /*
    * (non-Javadoc)
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() 
   {
      int hash = 0;
      hash = (m_value == null) ? 0 : m_value.hashCode();
      return hash;
   }
}
