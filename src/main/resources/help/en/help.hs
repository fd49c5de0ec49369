<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE helpset PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN" "http://java.sun.com/products/javahelp/helpset_2_0.dtd">
<!-- Quick Help set (QuickHelp looks for help/<locale>/help.hs): the landing page (one page for each
     theme's key) and the fallback topic that every window, dialog and wizard help key the map lacks shows. -->
<helpset version="2.0">
  <title>Quick Help</title>
  <maps>
    <homeID>no_help_found</homeID>
    <mapref location="map.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Contents</label>
    <type>javax.help.TOCView</type>
    <data>toc.xml</data>
  </view>
  <presentation default="true">
    <name>main</name>
    <title>Quick Help</title>
  </presentation>
</helpset>
