/*
 * Syntax-highlights XDC and SDC constraint text in a JIDE editor by cutting each line into
 * contiguous token spans. The static block registers one shared marker instance under both
 * language names, and building that instance runs getKeywords, so the shared keyword map exists
 * once the class is initialized. markTokensImpl walks a line as a small state machine (plain text,
 * quoted string, variable reference) and reports spans through addToken. It calls doKeyword at
 * each word boundary to look the word up in the map. The byte it returns is the state carried into
 * the next line, and addKeywords adds more entries to the same map.
 */
package ui.views.workspace.texteditor;

import com.jidesoft.editor.KeywordMap;
import com.jidesoft.editor.language.LanguageSpec;
import com.jidesoft.editor.language.LanguageSpecManager;
import com.jidesoft.editor.tokenmarker.TokenMarker;

import javax.swing.text.Segment;

import ui.frmwork.cmd.TclCommandsInput;

public class XDCTokenMarker extends TokenMarker
{
	// private members
	private static KeywordMap xdcKeywords;
	
	/**
	 * Instance view of the shared static map; the field initializer is what triggers the map's
	 * first build.
	 */
	private KeywordMap keywords = getKeywords();
	/**
	 * Start of the text not yet emitted as a token; every addToken length is measured from here.
	 */
	private int lastOffset;
	/**
	 * Start of the word currently being collected for keyword lookup.
	 */
	private int lastKeyword;
  
  static {
		LanguageSpecManager languageSpecManager = LanguageSpecManager.getInstance();
    XDCTokenMarker xdcTokenMarker = new XDCTokenMarker();
    LanguageSpec spec = new LanguageSpec("XDC", "xdc", xdcTokenMarker, "_", "#");
    languageSpecManager.registerLanguageSpec(spec);
     spec = new LanguageSpec("SDC", "sdc", xdcTokenMarker, "_", "#");
    languageSpecManager.registerLanguageSpec(spec);
	}
  
  public XDCTokenMarker() {
  }

   public byte markTokensImpl(byte token, Segment line, int lineIndex)
  {
    char[] array = line.array;
    int offset = line.offset;
    // Both cursors are absolute indexes into the segment's array, so they start at the segment
    // offset, not at zero.
    lastOffset = Math.max(0, offset);
    lastKeyword = Math.max(0, offset);
    // An end index, not a count: offset 10 with count 5 gives 15.
    int length = line.count + offset;
    boolean backslash = false;

    boolean curlyBrace = false;
    boolean varStart = false;
    
    loop: for(int i = offset; i < length; i++) {

        int i1 = (i+1);

        char c = array[i];
        // Toggling lets a doubled backslash cancel itself, so only an odd run escapes the next
        // character; backslashes are skipped without ending a word.
        if(c == '\\') {
            backslash = !backslash;
            continue;
        }

        switch(token) {
        case 0:
            switch(c) {
            // An escaped '#' is plain text; otherwise pending text is flushed and the rest of the
            // line becomes one token of type 1, and setting lastOffset to length leaves no plain
            // text for the end-of-line code.
            case '#':
                if(backslash) {
                    backslash = false;
                    continue;
                }
                addToken(i - lastOffset, token);
                addToken(length - i, (byte) 1);

                lastOffset = length;
                break loop;
            case '"':
              // Ends any word touching the quote before the string starts, even when the quote is
              // escaped.
              doKeyword(line,i,c);
              if(backslash)
              {
                  backslash = false;
                  continue;
              }
              addToken(i - lastOffset,token);
              token = 3;
              // The string span starts at the quote itself, so the opening quote is part of token
              // 3.
              lastOffset = lastKeyword = Math.max(0, i);
              continue;
            case '$':
              varStart = true;
              if(backslash)
              {
                  backslash = false;
                  continue;
              }
              // The length check keeps the lookahead inside the line; "${a b}" then ends at '}',
              // while "$a" ends at the first non-name character.
              curlyBrace = (length-i > 1) && (array[i1] == '{');
              addToken(i - lastOffset, token);
              token = 5;
              lastOffset = lastKeyword = Math.max(0, i);
              continue;
            default:
                backslash = false;
                // Letters, digits, '_' and ':' keep a word going, so "get_ports" and "a::b" are
                // each looked up whole.
                if(!Character.isLetterOrDigit(c) && (c != '_') && (c != ':')) {
                    doKeyword(line, i, c);
                }
                continue;
              }
          // Every branch of state 0 ends with continue or break loop, so control never falls
          // through into this case.
          case 3:
            if(backslash) {
              backslash = false;
              break;
            }
            if(c == '"') {
              // i1 makes the span include the closing quote before returning to plain text.
              addToken(i1 - lastOffset,token);
              token = 0;
              lastOffset = lastKeyword = Math.max(0, i1);
            }
            break;
          case 4:
            // State 4 only consumes characters; the final switch closes it at line end.
            if(backslash)
              backslash = false;
            break;
          case 5:
            if(backslash)
              backslash = false;
            // A braced reference runs up to and including the '}', whatever it contains.
            if(curlyBrace) {
              if(c == '}') {
                addToken(i1 - lastOffset,token);
                token = 0;
                lastOffset = lastKeyword = Math.max(0, i1);
                varStart = false;
              }
            }
            else {
              // The space is included in the variable span: "$a b" yields "$a " as token 5.
              if (c == ' ') {
                // Character other than standard variable-name chars.
                // Could be start or end of a variable reference...
                addToken(i1 - lastOffset,token);
                token = 0;
                lastOffset = lastKeyword = Math.max(0, i1);
              }
              else if (varStart && !(Character.isLetterOrDigit(c) || (c == '_') || (c == ':')) && (!varStart || (c != '('))) {
                // std Variable reference ends here
                if (c == ']') {
                  // last non-std char is part of the array VariableReference
                  addToken(i1 - lastOffset - 1,token);
                }
                else {
                  // Any other ending character, such as the comma in "$a,", stays inside the
                  // variable span.
                  addToken(i1 - lastOffset,token);
                }
                token = 0;
                lastOffset = (c == ']') ? i : i1;
                lastKeyword = i1;
                varStart = false;
              }
            }
            break;
          default:
            // Only states 0, 3, 4 and 5 are handled; any other incoming state stops tokenizing
            // with an error.
            throw new InternalError("Invalid state: " + token);
        }        
    }
    
    if(token == 0 && lastOffset != length) {
      // Flushes the last word of the line; passing length as the index makes the word run to the
      // end.
      doKeyword(line, length, '\0');
    }
    
    switch(token) {
      case 3:
      case 4:
        // An unclosed string is emitted as type 10 and the state resets, so strings never carry
        // over to the next line.
        addToken(length - lastOffset, (byte) 10);
        token = 0;
        break;
      case 5:
        // A variable, or type 7, stays open into the next line only when the line ends with an
        // unescaped trailing backslash, as a continuation.
        addToken(length - lastOffset, token);
        if (!backslash)
          token = 0;
        break;
      case 7:
        addToken(length - lastOffset, token);
        if (!backslash)
          token = 0;
        break;
      default:
        // Emits whatever plain text remains; the length can be zero.
        addToken(length - lastOffset, token);
        break;
    }

    return token;
  }
  
  /**
   * Adds every command returned for the prefix as type 8; a null list adds nothing. The map is
   * already built, since calling this static method first initializes the class.
   */
  protected static void addKeywords(String prefix) {
    String[] keywords = TclCommandsInput.getCommandList(prefix);
    if (keywords!=null) {
      for (String keyword: keywords) {
        xdcKeywords.add(keyword, (byte) 8);
      }
    }
  }
	
	/*
	Keywords:
	
	array   catch   concat  getenv  glob    global  incr    join
	lappend lassign lindex  linsert list    llength lrange  lrepeat
	lreplace lreverse lsearch lset  lsort   name    proc    puts
	regexp  regsub  set     source
	*/

	public static KeywordMap getKeywords() {
		// Built once and then reused by every instance; later calls return the same map.
		if(xdcKeywords == null) {
			xdcKeywords = new KeywordMap(false);
			// Type 6 group; doKeyword also gives type 6 to any unknown word that directly follows
			// '-'.
			xdcKeywords.add("array", (byte) 6);
			xdcKeywords.add("catch", (byte) 6);
			xdcKeywords.add("concat", (byte) 6);
			xdcKeywords.add("getenv", (byte) 6);
			xdcKeywords.add("glob", (byte) 6);
			xdcKeywords.add("global", (byte) 6);
			xdcKeywords.add("incr", (byte) 6);
			xdcKeywords.add("join", (byte) 6);
			xdcKeywords.add("lappend", (byte) 6);
			xdcKeywords.add("lassign", (byte) 6);
			xdcKeywords.add("lindex", (byte) 6);
			xdcKeywords.add("linsert", (byte) 6);
			xdcKeywords.add("list", (byte) 6);
			xdcKeywords.add("llength", (byte) 6);
			xdcKeywords.add("lrange", (byte) 6);
			xdcKeywords.add("lrepeat", (byte) 6);
			xdcKeywords.add("lreplace", (byte) 6);
			xdcKeywords.add("lreverse", (byte) 6);
			xdcKeywords.add("lsearch", (byte) 6);
			xdcKeywords.add("lset", (byte) 6);
			xdcKeywords.add("lsort", (byte) 6);
			xdcKeywords.add("name", (byte) 6);
			xdcKeywords.add("proc", (byte) 6);
			xdcKeywords.add("puts", (byte) 6);
			xdcKeywords.add("regexp", (byte) 6);
			xdcKeywords.add("regsub", (byte) 6);
			xdcKeywords.add("set", (byte) 6);
			xdcKeywords.add("source", (byte) 6);
			xdcKeywords.add("period", (byte) 6);
			xdcKeywords.add("divide_by", (byte) 6);
			xdcKeywords.add("setup", (byte) 6);
			xdcKeywords.add("from", (byte) 6);
			xdcKeywords.add("to", (byte) 6);
			xdcKeywords.add("target", (byte) 6);
			xdcKeywords.add("uniquify", (byte) 6);
			
			
			// Type 7 group.
			xdcKeywords.add("add_cells_to_pblock", (byte) 7);
			xdcKeywords.add("all_clocks", (byte) 7);
			xdcKeywords.add("all_cpus", (byte) 7);
			xdcKeywords.add("all_dsps", (byte) 7);
			xdcKeywords.add("all_fanin", (byte) 7);
			xdcKeywords.add("all_fanout", (byte) 7);
			xdcKeywords.add("all_hsios", (byte) 7);
			xdcKeywords.add("all_inputs", (byte) 7);
			xdcKeywords.add("all_outputs", (byte) 7);
			xdcKeywords.add("all_rams", (byte) 7);
			xdcKeywords.add("all_registers", (byte) 7);
			xdcKeywords.add("all_ffs", (byte) 7);
			xdcKeywords.add("all_latches", (byte) 7);
			xdcKeywords.add("assert_property", (byte) 7);
			xdcKeywords.add("assert_same", (byte) 7);
			xdcKeywords.add("create_pblock", (byte) 7);
			xdcKeywords.add("create_clock", (byte) 7);
			xdcKeywords.add("create_generated_clock", (byte) 7);
			xdcKeywords.add("create_property", (byte) 7);
			xdcKeywords.add("create_waiver", (byte) 7);
			xdcKeywords.add("create_waiver", (byte) 7);
			xdcKeywords.add("delete_waivers", (byte) 7);
			xdcKeywords.add("get_waivers", (byte) 7);
			xdcKeywords.add("report_waivers", (byte) 7);
			xdcKeywords.add("write_waivers", (byte) 7);
			xdcKeywords.add("current_design", (byte) 7);
			xdcKeywords.add("current_instance", (byte) 7);
			xdcKeywords.add("delete_pblock", (byte) 7);
			xdcKeywords.add("endgroup", (byte) 7);
			xdcKeywords.add("get_attribute", (byte) 7);
			xdcKeywords.add("get_cells", (byte) 7);
			xdcKeywords.add("get_clocks", (byte) 7);
			xdcKeywords.add("get_generated_clocks", (byte) 7);
			xdcKeywords.add("get_hierarchy_separator", (byte) 7);
			xdcKeywords.add("get_iobanks", (byte) 7);
			xdcKeywords.add("get_nets", (byte) 7);
			xdcKeywords.add("get_package_pins", (byte) 7);
			xdcKeywords.add("get_param", (byte) 7);
			xdcKeywords.add("get_path_groups", (byte) 7);
			xdcKeywords.add("get_pblocks", (byte) 7);
			xdcKeywords.add("get_pins", (byte) 7);
			xdcKeywords.add("get_ports", (byte) 7);
			xdcKeywords.add("get_primitives", (byte) 7);
			xdcKeywords.add("get_property", (byte) 7);
			xdcKeywords.add("get_sites", (byte) 7);
			xdcKeywords.add("get_timing_arcs", (byte) 7);
			xdcKeywords.add("group_path", (byte) 7);
			xdcKeywords.add("filter", (byte) 7);
			xdcKeywords.add("list_attribute", (byte) 7);
			xdcKeywords.add("list_attribute_value", (byte) 7);
			xdcKeywords.add("list_param", (byte) 7);
			xdcKeywords.add("list_property", (byte) 7);
			xdcKeywords.add("list_property_value", (byte) 7);
			xdcKeywords.add("make_diff_pair_ports", (byte) 7);
			xdcKeywords.add("move_pblock", (byte) 7);
			xdcKeywords.add("remove_cells_from_pblock", (byte) 7);
			xdcKeywords.add("resize_pblock", (byte) 7);
			xdcKeywords.add("set_attribute", (byte) 7);
			xdcKeywords.add("set_bus_skew", (byte) 7);
			xdcKeywords.add("set_case_analysis", (byte) 7);
			xdcKeywords.add("set_clock_gating", (byte) 7);
			xdcKeywords.add("set_clock_gating_check", (byte) 7);
			xdcKeywords.add("set_clock_groups", (byte) 7);
			xdcKeywords.add("set_clock_latency", (byte) 7);
			xdcKeywords.add("set_clock_sense", (byte) 7);
			xdcKeywords.add("set_clock_transition", (byte) 7);
			xdcKeywords.add("set_clock_uncertainty", (byte) 7);
			xdcKeywords.add("set_data_check", (byte) 7);
			xdcKeywords.add("set_default_switching_activity", (byte) 7);
			xdcKeywords.add("set_disable_timing", (byte) 7);
			xdcKeywords.add("set_external_delay", (byte) 7);
			xdcKeywords.add("set_false_path", (byte) 7);
			xdcKeywords.add("set_hierarchy_separator", (byte) 7);
			xdcKeywords.add("set_input_delay", (byte) 7);
			xdcKeywords.add("set_input_jitter", (byte) 7);
			xdcKeywords.add("set_load", (byte) 7);
			xdcKeywords.add("set_logic_dc", (byte) 7);
			xdcKeywords.add("set_logic_one", (byte) 7);
			xdcKeywords.add("set_logic_zero", (byte) 7);
			xdcKeywords.add("set_logic_unconnected", (byte) 7);
			xdcKeywords.add("set_max_delay", (byte) 7);
			xdcKeywords.add("set_max_time_borrow", (byte) 7);
			xdcKeywords.add("set_max_route_layer", (byte) 7);
			xdcKeywords.add("set_min_delay", (byte) 7);
			xdcKeywords.add("set_operating_conditions", (byte) 7);
			xdcKeywords.add("set_package_pin_val", (byte) 7);
			xdcKeywords.add("set_param", (byte) 7);
			xdcKeywords.add("set_parameter", (byte) 7);
			xdcKeywords.add("set_propagated_clock", (byte) 7);
			xdcKeywords.add("set_power_opt", (byte) 7);
			xdcKeywords.add("set_switching_activity", (byte) 7);
			xdcKeywords.add("set_system_jitter", (byte) 7);
			xdcKeywords.add("set_units", (byte) 7);
			xdcKeywords.add("set_multicycle_path", (byte) 7);
			xdcKeywords.add("set_output_delay", (byte) 7);
			xdcKeywords.add("set_property", (byte) 7);
			xdcKeywords.add("startgroup", (byte) 7);
			xdcKeywords.add("create_debug_core", (byte) 7);
			xdcKeywords.add("create_debug_port", (byte) 7);
			xdcKeywords.add("connect_debug_port", (byte) 7);
			xdcKeywords.add("get_debug_cores", (byte) 7);
			xdcKeywords.add("get_debug_ports", (byte) 7);
			xdcKeywords.add("bel", (byte) 7);
			xdcKeywords.add("loc", (byte) 7);
			xdcKeywords.add("site", (byte) 7);
			xdcKeywords.add("hdpcloc", (byte) 7);
			xdcKeywords.add("is_bel_fixed", (byte) 7);
			xdcKeywords.add("is_site_fixed", (byte) 7);
			xdcKeywords.add("is_loc_fixed", (byte) 7);
			xdcKeywords.add("is_fixed", (byte) 7);
			xdcKeywords.add("rpm", (byte) 7);
			xdcKeywords.add("lock_pins", (byte) 7);
			xdcKeywords.add("route", (byte) 7);
			xdcKeywords.add("fixed_route", (byte) 7);
			xdcKeywords.add("is_route_fixed", (byte) 7);
			xdcKeywords.add("crossing_slrs", (byte) 7);
			xdcKeywords.add("vref", (byte) 7);
			xdcKeywords.add("create_noc_interface", (byte) 7);
			xdcKeywords.add("create_noc_connection", (byte) 7);
			xdcKeywords.add("delete_noc_connection", (byte) 7);
			xdcKeywords.add("delete_noc_interface", (byte) 7);
			xdcKeywords.add("get_noc_connections", (byte) 7);
			xdcKeywords.add("get_noc_interfaces", (byte) 7);
			
			// Type 4 group.
			xdcKeywords.add("true", (byte) 4);
			xdcKeywords.add("false", (byte) 4);
			xdcKeywords.add("NULL", (byte) 4);
		}
		
		return xdcKeywords;
	}
	
	// Marks the word ending at index; a word directly after '-' counts as an option.
	private boolean doKeyword(Segment line, int index, char c) {
		int i1 = (index+1);

		// Word length from its start to the separator: lastKeyword 4 and index 9 cover array
		// indexes 4 to 8.
		int len = index - lastKeyword;
		byte id = keywords.lookup(line, lastKeyword, len);
		// The lastKeyword > 1 check keeps the look-behind inside the array; for "-period" the word
		// "period" starts one past the '-'.
		if(id == 0 && lastKeyword > 1) {
			if (line.array[lastKeyword-1] == '-')
				id = 6;
		}
		if(id != 0) {
			// Plain text between the last emitted token and the word is flushed first, so spans
			// stay contiguous.
			if(lastKeyword != lastOffset)
				addToken(lastKeyword - lastOffset,(byte) 0);
			addToken(len,id);
			// The separator itself becomes the start of the next pending plain span.
			lastOffset = index;
		}
		// The next word starts after the separator; the boolean result is always false and no
		// caller here uses it.
		lastKeyword = i1;
		return false;
	}
}
