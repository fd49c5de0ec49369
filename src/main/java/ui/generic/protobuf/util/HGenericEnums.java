/*
 * Holds thirteen Protobuf enums for UI values such as categories, component kinds, layouts,
 * alignments, input masks and special keys, together with the file descriptor that describes them
 * all. Each enum stores a wire number per constant. It turns numbers back into constants through a
 * switch that returns null for any number it does not list, and it gives that switch to the
 * Protobuf runtime through a shared EnumLiteMap. For reflection, each enum takes its own
 * EnumDescriptor from the outer file descriptor at a fixed position and maps constants to value
 * descriptors by ordinal. The outer static initializer builds that file descriptor from embedded
 * string data and stores it through an assigner callback. Two orders must therefore agree with the
 * descriptor: the constant order inside each enum, and the positions 0 to 12 of the nested enums.
 */
package ui.generic.protobuf.util;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Keeps no state except the shared file descriptor. It serves as the namespace for the nested
 * enums and as the owner of the descriptor they index into.
 */
public final class HGenericEnums {
    /**
     * The private constructor prevents instances, so every member is reached statically.
     */
    private HGenericEnums() {}
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast selects the ExtensionRegistryLite overload, so both registry kinds run the same
     * body. That body is empty, so neither call adds anything to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf enum {@code GenericCategoryType}
     */
    public enum GenericCategoryType
            implements ProtocolMessageEnum {
        /**
         * <code>UNKNOWN_CATEGORY_TYPE = 100;</code>
         */
        UNKNOWN_CATEGORY_TYPE(100),
        /**
         * <code>FATAL_ERROR_CATEGORY_TYPE = 200;</code>
         */
        FATAL_ERROR_CATEGORY_TYPE(200),
        /**
         * <code>ERROR_CATEGORY_TYPE = 300;</code>
         */
        ERROR_CATEGORY_TYPE(300),
        /**
         * <code>CRITICAL_WARNING_CATEGORY_TYPE = 400;</code>
         */
        CRITICAL_WARNING_CATEGORY_TYPE(400),
        /**
         * <code>WARNING_CATEGORY_TYPE = 500;</code>
         */
        WARNING_CATEGORY_TYPE(500),
        /**
         * <code>MILD_WARNING_CATEGORY_TYPE = 600;</code>
         */
        MILD_WARNING_CATEGORY_TYPE(600),
        /**
         * <code>INFORMATION_CATEGORY_TYPE = 700;</code>
         */
        INFORMATION_CATEGORY_TYPE(700),
        /**
         * <code>ADVISORY_CATEGORY_TYPE = 800;</code>
         */
        ADVISORY_CATEGORY_TYPE(800),
        /**
         * <code>STATUS_CATEGORY_TYPE = 900;</code>
         */
        STATUS_CATEGORY_TYPE(900),
        /**
         * <code>FAILED_CATEGORY_TYPE = 1000;</code>
         */
        FAILED_CATEGORY_TYPE(1000),
        /**
         * <code>OUT_OF_DATE_CATEGORY_TYPE = 1100;</code>
         */
        OUT_OF_DATE_CATEGORY_TYPE(1100),
        /**
         * <code>STALE_CATEGORY_TYPE = 1200;</code>
         */
        STALE_CATEGORY_TYPE(1200),
        /**
         * <code>COMPLETE_CATEGORY_TYPE = 1300;</code>
         */
        COMPLETE_CATEGORY_TYPE(1300),
        /**
         * <code>READY_CATEGORY_TYPE = 1400;</code>
         */
        READY_CATEGORY_TYPE(1400),
        /**
         * <code>RUN_RUNNING_CATEGORY_TYPE = 2000;</code>
         */
        RUN_RUNNING_CATEGORY_TYPE(2000),
        /**
         * <code>RUN_QUEUED_CATEGORY_TYPE = 2100;</code>
         */
        RUN_QUEUED_CATEGORY_TYPE(2100),
        /**
         * <code>RUN_SUCCESSFUL_CATEGORY_TYPE = 2200;</code>
         */
        RUN_SUCCESSFUL_CATEGORY_TYPE(2200),
        /**
         * <code>RUN_STALE_CATEGORY_TYPE = 2300;</code>
         */
        RUN_STALE_CATEGORY_TYPE(2300),
        /**
         * <code>RUN_ISSUE_CATEGORY_TYPE = 2400;</code>
         */
        RUN_ISSUE_CATEGORY_TYPE(2400),
        /**
         * <code>RUN_READY_CATEGORY_TYPE = 2500;</code>
         */
        RUN_READY_CATEGORY_TYPE(2500),
        /**
         * Ends the twenty constants. Their declaration order is what ordinal() reports, and
         * getValueDescriptor and valueOf(EnumValueDescriptor) depend on it. A new constant must
         * therefore take the position its value has in the descriptor data. The _VALUE ints below
         * repeat each number as a compile-time constant so it can appear in switch labels. They
         * must be changed together with the constructor argument and the forNumber case.
         */
        ;
        /**
         * <code>UNKNOWN_CATEGORY_TYPE = 100;</code>
         */
        public static final int UNKNOWN_CATEGORY_TYPE_VALUE = 100;
        /**
         * <code>FATAL_ERROR_CATEGORY_TYPE = 200;</code>
         */
        public static final int FATAL_ERROR_CATEGORY_TYPE_VALUE = 200;
        /**
         * <code>ERROR_CATEGORY_TYPE = 300;</code>
         */
        public static final int ERROR_CATEGORY_TYPE_VALUE = 300;
        /**
         * <code>CRITICAL_WARNING_CATEGORY_TYPE = 400;</code>
         */
        public static final int CRITICAL_WARNING_CATEGORY_TYPE_VALUE = 400;
        /**
         * <code>WARNING_CATEGORY_TYPE = 500;</code>
         */
        public static final int WARNING_CATEGORY_TYPE_VALUE = 500;
        /**
         * <code>MILD_WARNING_CATEGORY_TYPE = 600;</code>
         */
        public static final int MILD_WARNING_CATEGORY_TYPE_VALUE = 600;
        /**
         * <code>INFORMATION_CATEGORY_TYPE = 700;</code>
         */
        public static final int INFORMATION_CATEGORY_TYPE_VALUE = 700;
        /**
         * <code>ADVISORY_CATEGORY_TYPE = 800;</code>
         */
        public static final int ADVISORY_CATEGORY_TYPE_VALUE = 800;
        /**
         * <code>STATUS_CATEGORY_TYPE = 900;</code>
         */
        public static final int STATUS_CATEGORY_TYPE_VALUE = 900;
        /**
         * <code>FAILED_CATEGORY_TYPE = 1000;</code>
         */
        public static final int FAILED_CATEGORY_TYPE_VALUE = 1000;
        /**
         * <code>OUT_OF_DATE_CATEGORY_TYPE = 1100;</code>
         */
        public static final int OUT_OF_DATE_CATEGORY_TYPE_VALUE = 1100;
        /**
         * <code>STALE_CATEGORY_TYPE = 1200;</code>
         */
        public static final int STALE_CATEGORY_TYPE_VALUE = 1200;
        /**
         * <code>COMPLETE_CATEGORY_TYPE = 1300;</code>
         */
        public static final int COMPLETE_CATEGORY_TYPE_VALUE = 1300;
        /**
         * <code>READY_CATEGORY_TYPE = 1400;</code>
         */
        public static final int READY_CATEGORY_TYPE_VALUE = 1400;
        /**
         * <code>RUN_RUNNING_CATEGORY_TYPE = 2000;</code>
         */
        public static final int RUN_RUNNING_CATEGORY_TYPE_VALUE = 2000;
        /**
         * <code>RUN_QUEUED_CATEGORY_TYPE = 2100;</code>
         */
        public static final int RUN_QUEUED_CATEGORY_TYPE_VALUE = 2100;
        /**
         * <code>RUN_SUCCESSFUL_CATEGORY_TYPE = 2200;</code>
         */
        public static final int RUN_SUCCESSFUL_CATEGORY_TYPE_VALUE = 2200;
        /**
         * <code>RUN_STALE_CATEGORY_TYPE = 2300;</code>
         */
        public static final int RUN_STALE_CATEGORY_TYPE_VALUE = 2300;
        /**
         * <code>RUN_ISSUE_CATEGORY_TYPE = 2400;</code>
         */
        public static final int RUN_ISSUE_CATEGORY_TYPE_VALUE = 2400;
        /**
         * <code>RUN_READY_CATEGORY_TYPE = 2500;</code>
         */
        public static final int RUN_READY_CATEGORY_TYPE_VALUE = 2500;


        /**
         * Returns the number given to the constructor, not the ordinal. WARNING_CATEGORY_TYPE has
         * ordinal 4 but number 500, and only 500 round-trips through forNumber.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static GenericCategoryType valueOf(int value) {
            // Passes the argument straight to forNumber, so it also returns null for unlisted
            // numbers such as 150 instead of throwing.
            return forNumber(value);
        }

        /**
         * Finds a constant by exact match on its number. The numbers are spaced 100 apart from 100
         * to 1400 and from 2000 to 2500. So forNumber(1500), forNumber(0), any negative value and
         * any value between cases, such as 250, all reach the default branch and return null.
         * Callers must check the result for null.
         */
        public static GenericCategoryType forNumber(int value) {
            switch (value) {
                case 100: return UNKNOWN_CATEGORY_TYPE;
                case 200: return FATAL_ERROR_CATEGORY_TYPE;
                case 300: return ERROR_CATEGORY_TYPE;
                case 400: return CRITICAL_WARNING_CATEGORY_TYPE;
                case 500: return WARNING_CATEGORY_TYPE;
                case 600: return MILD_WARNING_CATEGORY_TYPE;
                case 700: return INFORMATION_CATEGORY_TYPE;
                case 800: return ADVISORY_CATEGORY_TYPE;
                case 900: return STATUS_CATEGORY_TYPE;
                case 1000: return FAILED_CATEGORY_TYPE;
                case 1100: return OUT_OF_DATE_CATEGORY_TYPE;
                case 1200: return STALE_CATEGORY_TYPE;
                case 1300: return COMPLETE_CATEGORY_TYPE;
                case 1400: return READY_CATEGORY_TYPE;
                // Numbering jumps here from 1400 to 2000, so no constant answers to 1500 through
                // 1900. Arithmetic on ordinals cannot replace this switch.
                case 2000: return RUN_RUNNING_CATEGORY_TYPE;
                case 2100: return RUN_QUEUED_CATEGORY_TYPE;
                case 2200: return RUN_SUCCESSFUL_CATEGORY_TYPE;
                case 2300: return RUN_STALE_CATEGORY_TYPE;
                case 2400: return RUN_ISSUE_CATEGORY_TYPE;
                case 2500: return RUN_READY_CATEGORY_TYPE;
                // An unknown number is reported as null, not as an exception. The EnumLiteMap
                // below passes that null on unchanged.
                default: return null;
            }
        }

        /**
         * Returns the one shared map instance, so no new map is created per call.
         */
        public static Internal.EnumLiteMap<GenericCategoryType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Anonymous EnumLiteMap that lets the Protobuf runtime turn a raw number into a
         * GenericCategoryType. It holds no table of its own and sends every lookup to forNumber,
         * so a new constant needs only its switch case to be found here too.
         */
        private static final Internal.EnumLiteMap<
                GenericCategoryType> internalValueMap =
                new Internal.EnumLiteMap<GenericCategoryType>() {
                    @Override
                    public GenericCategoryType findValueByNumber(int number) {
                        // Gives the same answer as forNumber. For example, 2300 yields
                        // RUN_STALE_CATEGORY_TYPE and 2350 yields null.
                        return GenericCategoryType.forNumber(number);
                    }
                };

        /**
         * Finds this constant's value descriptor by position: ordinal() is the index into the
         * descriptor's value list. RUN_RUNNING_CATEGORY_TYPE, with ordinal 14, reads entry 14. If
         * the constants were reordered without changing the descriptor data, each constant would
         * return another constant's descriptor.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Every constant returns the same enum-level descriptor. This is the instance route to the
         * static getDescriptor below.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Takes enum type 0 of the outer file descriptor. Calling a static method of HGenericEnums
         * runs its static initializer first if that has not happened yet, so the descriptor field
         * is set before it is read here.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * values() returns a new array on every call, so one copy is cached here. The
         * descriptor-based valueOf then indexes into it without allocating.
         */
        private static final GenericCategoryType[] VALUES = values();

        /**
         * Inverse of getValueDescriptor: it turns a value descriptor back into the constant at the
         * same position.
         */
        public static GenericCategoryType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Compares by identity, so only the EnumDescriptor object held by the shared file
            // descriptor passes. A value descriptor from another enum in this file, such as
            // LayoutType, is rejected even when its index would fit. A null desc throws
            // NullPointerException on this call.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // getIndex() is the value's position inside its own enum type, which matches ordinal()
            // under the ordering rule above. Once the type check has passed, it lies between 0 and
            // 19 for these twenty constants.
            return VALUES[desc.getIndex()];
        }

        /**
         * The wire number, fixed when the constant is created. getNumber is the only code here
         * that reads it.
         */
        private final int value;

        /**
         * Runs once per constant with the number written in that constant's parentheses, for
         * example 2500 for RUN_READY_CATEGORY_TYPE.
         */
        private GenericCategoryType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code GenericComponentType}
     */
    public enum GenericComponentType
            implements ProtocolMessageEnum {
        /**
         * <code>UNKNOWN_COMPONENT_TYPE = 100;</code>
         */
        UNKNOWN_COMPONENT_TYPE(100),
        /**
         * <code>BUTTON_COMPONENT_TYPE = 200;</code>
         */
        BUTTON_COMPONENT_TYPE(200),
        /**
         * <code>CHECKBOX_COMPONENT_TYPE = 300;</code>
         */
        CHECKBOX_COMPONENT_TYPE(300),
        /**
         * <code>RADIOBUTTON_GROUP_COMPONENT_TYPE = 400;</code>
         */
        RADIOBUTTON_GROUP_COMPONENT_TYPE(400),
        /**
         * <code>RADIOBUTTON_COMPONENT_TYPE = 500;</code>
         */
        RADIOBUTTON_COMPONENT_TYPE(500),
        /**
         * <code>TEXTFIELD_COMPONENT_TYPE = 600;</code>
         */
        TEXTFIELD_COMPONENT_TYPE(600),
        /**
         * <code>FILE_TEXTFIELD_COMPONENT_TYPE = 700;</code>
         */
        FILE_TEXTFIELD_COMPONENT_TYPE(700),
        /**
         * <code>FILE_CHOOSER_BUTTON_COMPONENT_TYPE = 800;</code>
         */
        FILE_CHOOSER_BUTTON_COMPONENT_TYPE(800),
        /**
         * <code>COMBOBOX_COMPONENT_TYPE = 900;</code>
         */
        COMBOBOX_COMPONENT_TYPE(900),
        /**
         * <code>LABEL_COMPONENT_TYPE = 1000;</code>
         */
        LABEL_COMPONENT_TYPE(1000),
        /**
         * <code>SELECTABLE_LABEL_COMPONENT_TYPE = 1100;</code>
         */
        SELECTABLE_LABEL_COMPONENT_TYPE(1100),
        /**
         * <code>SPINNER_COMPONENT_TYPE = 1200;</code>
         */
        SPINNER_COMPONENT_TYPE(1200),
        /**
         * <code>MENUITEM_COMPONENT_TYPE = 1300;</code>
         */
        MENUITEM_COMPONENT_TYPE(1300),
        /**
         * <code>CHECKBOX_MENUITEM_COMPONENT_TYPE = 1400;</code>
         */
        CHECKBOX_MENUITEM_COMPONENT_TYPE(1400),
        /**
         * <code>MENU_COMPONENT_TYPE = 1500;</code>
         */
        MENU_COMPONENT_TYPE(1500),
        /**
         * <code>COMMANDPALETTE_COMPONENT_TYPE = 1700;</code>
         */
        COMMANDPALETTE_COMPONENT_TYPE(1700),
        /**
         * <code>COMMANDITEM_COMPONENT_TYPE = 1800;</code>
         */
        COMMANDITEM_COMPONENT_TYPE(1800),
        /**
         * <code>TOOLBAR_COMPONENT_TYPE = 1900;</code>
         */
        TOOLBAR_COMPONENT_TYPE(1900),
        /**
         * <code>MENUBAR_COMPONENT_TYPE = 2000;</code>
         */
        MENUBAR_COMPONENT_TYPE(2000),
        /**
         * <code>TREETABLE_COMPONENT_TYPE = 2100;</code>
         */
        TREETABLE_COMPONENT_TYPE(2100),
        /**
         * <code>TREE_COMPONENT_TYPE = 2200;</code>
         */
        TREE_COMPONENT_TYPE(2200),
        /**
         * <code>CHART_COMPONENT_TYPE = 2300;</code>
         */
        CHART_COMPONENT_TYPE(2300),
        /**
         * <code>TAB_PANEL_COMPONENT_TYPE = 2400;</code>
         */
        TAB_PANEL_COMPONENT_TYPE(2400),
        /**
         * <code>TABBED_PANEL_COMPONENT_TYPE = 2500;</code>
         */
        TABBED_PANEL_COMPONENT_TYPE(2500),
        /**
         * <code>GRID_PANEL_COMPONENT_TYPE = 2600;</code>
         */
        GRID_PANEL_COMPONENT_TYPE(2600),
        /**
         * <code>CONTAINER_COMPONENT_TYPE = 2700;</code>
         */
        CONTAINER_COMPONENT_TYPE(2700),
        /**
         * <code>SECTION_COMPONENT_TYPE = 2800;</code>
         */
        SECTION_COMPONENT_TYPE(2800),
        /**
         * <code>SECTION_PANEL_COMPONENT_TYPE = 2900;</code>
         */
        SECTION_PANEL_COMPONENT_TYPE(2900),
        /**
         * <code>DIALOG_COMPONENT_TYPE = 3000;</code>
         */
        DIALOG_COMPONENT_TYPE(3000),
        /**
         * <code>SPLIT_PANEL_COMPONENT_TYPE = 3100;</code>
         */
        SPLIT_PANEL_COMPONENT_TYPE(3100),
        /**
         * Ends thirty constants. Numbers rise by 100, except that 1600 is skipped between
         * MENU_COMPONENT_TYPE and COMMANDPALETTE_COMPONENT_TYPE. From there on the number is no
         * longer (ordinal + 1) × 100: COMMANDPALETTE has ordinal 15 but number 1700. The _VALUE
         * ints below must stay equal to the constructor arguments and to the forNumber cases.
         */
        ;
        /**
         * <code>UNKNOWN_COMPONENT_TYPE = 100;</code>
         */
        public static final int UNKNOWN_COMPONENT_TYPE_VALUE = 100;
        /**
         * <code>BUTTON_COMPONENT_TYPE = 200;</code>
         */
        public static final int BUTTON_COMPONENT_TYPE_VALUE = 200;
        /**
         * <code>CHECKBOX_COMPONENT_TYPE = 300;</code>
         */
        public static final int CHECKBOX_COMPONENT_TYPE_VALUE = 300;
        /**
         * <code>RADIOBUTTON_GROUP_COMPONENT_TYPE = 400;</code>
         */
        public static final int RADIOBUTTON_GROUP_COMPONENT_TYPE_VALUE = 400;
        /**
         * <code>RADIOBUTTON_COMPONENT_TYPE = 500;</code>
         */
        public static final int RADIOBUTTON_COMPONENT_TYPE_VALUE = 500;
        /**
         * <code>TEXTFIELD_COMPONENT_TYPE = 600;</code>
         */
        public static final int TEXTFIELD_COMPONENT_TYPE_VALUE = 600;
        /**
         * <code>FILE_TEXTFIELD_COMPONENT_TYPE = 700;</code>
         */
        public static final int FILE_TEXTFIELD_COMPONENT_TYPE_VALUE = 700;
        /**
         * <code>FILE_CHOOSER_BUTTON_COMPONENT_TYPE = 800;</code>
         */
        public static final int FILE_CHOOSER_BUTTON_COMPONENT_TYPE_VALUE = 800;
        /**
         * <code>COMBOBOX_COMPONENT_TYPE = 900;</code>
         */
        public static final int COMBOBOX_COMPONENT_TYPE_VALUE = 900;
        /**
         * <code>LABEL_COMPONENT_TYPE = 1000;</code>
         */
        public static final int LABEL_COMPONENT_TYPE_VALUE = 1000;
        /**
         * <code>SELECTABLE_LABEL_COMPONENT_TYPE = 1100;</code>
         */
        public static final int SELECTABLE_LABEL_COMPONENT_TYPE_VALUE = 1100;
        /**
         * <code>SPINNER_COMPONENT_TYPE = 1200;</code>
         */
        public static final int SPINNER_COMPONENT_TYPE_VALUE = 1200;
        /**
         * <code>MENUITEM_COMPONENT_TYPE = 1300;</code>
         */
        public static final int MENUITEM_COMPONENT_TYPE_VALUE = 1300;
        /**
         * <code>CHECKBOX_MENUITEM_COMPONENT_TYPE = 1400;</code>
         */
        public static final int CHECKBOX_MENUITEM_COMPONENT_TYPE_VALUE = 1400;
        /**
         * <code>MENU_COMPONENT_TYPE = 1500;</code>
         */
        public static final int MENU_COMPONENT_TYPE_VALUE = 1500;
        /**
         * <code>COMMANDPALETTE_COMPONENT_TYPE = 1700;</code>
         */
        public static final int COMMANDPALETTE_COMPONENT_TYPE_VALUE = 1700;
        /**
         * <code>COMMANDITEM_COMPONENT_TYPE = 1800;</code>
         */
        public static final int COMMANDITEM_COMPONENT_TYPE_VALUE = 1800;
        /**
         * <code>TOOLBAR_COMPONENT_TYPE = 1900;</code>
         */
        public static final int TOOLBAR_COMPONENT_TYPE_VALUE = 1900;
        /**
         * <code>MENUBAR_COMPONENT_TYPE = 2000;</code>
         */
        public static final int MENUBAR_COMPONENT_TYPE_VALUE = 2000;
        /**
         * <code>TREETABLE_COMPONENT_TYPE = 2100;</code>
         */
        public static final int TREETABLE_COMPONENT_TYPE_VALUE = 2100;
        /**
         * <code>TREE_COMPONENT_TYPE = 2200;</code>
         */
        public static final int TREE_COMPONENT_TYPE_VALUE = 2200;
        /**
         * <code>CHART_COMPONENT_TYPE = 2300;</code>
         */
        public static final int CHART_COMPONENT_TYPE_VALUE = 2300;
        /**
         * <code>TAB_PANEL_COMPONENT_TYPE = 2400;</code>
         */
        public static final int TAB_PANEL_COMPONENT_TYPE_VALUE = 2400;
        /**
         * <code>TABBED_PANEL_COMPONENT_TYPE = 2500;</code>
         */
        public static final int TABBED_PANEL_COMPONENT_TYPE_VALUE = 2500;
        /**
         * <code>GRID_PANEL_COMPONENT_TYPE = 2600;</code>
         */
        public static final int GRID_PANEL_COMPONENT_TYPE_VALUE = 2600;
        /**
         * <code>CONTAINER_COMPONENT_TYPE = 2700;</code>
         */
        public static final int CONTAINER_COMPONENT_TYPE_VALUE = 2700;
        /**
         * <code>SECTION_COMPONENT_TYPE = 2800;</code>
         */
        public static final int SECTION_COMPONENT_TYPE_VALUE = 2800;
        /**
         * <code>SECTION_PANEL_COMPONENT_TYPE = 2900;</code>
         */
        public static final int SECTION_PANEL_COMPONENT_TYPE_VALUE = 2900;
        /**
         * <code>DIALOG_COMPONENT_TYPE = 3000;</code>
         */
        public static final int DIALOG_COMPONENT_TYPE_VALUE = 3000;
        /**
         * <code>SPLIT_PANEL_COMPONENT_TYPE = 3100;</code>
         */
        public static final int SPLIT_PANEL_COMPONENT_TYPE_VALUE = 3100;


        /**
         * Returns the stored number. For SPLIT_PANEL_COMPONENT_TYPE that is 3100, while its
         * ordinal is 29, so code that stores or sends a component type should use this value, not
         * ordinal().
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static GenericComponentType valueOf(int value) {
            // Same result as forNumber, including null for a number that has no case.
            return forNumber(value);
        }

        /**
         * Looks up the constant whose number is exactly the argument, from 100 up to 3100. Any
         * other value, including the skipped 1600, values between cases such as 250, and 0,
         * returns null.
         */
        public static GenericComponentType forNumber(int value) {
            switch (value) {
                case 100: return UNKNOWN_COMPONENT_TYPE;
                case 200: return BUTTON_COMPONENT_TYPE;
                case 300: return CHECKBOX_COMPONENT_TYPE;
                case 400: return RADIOBUTTON_GROUP_COMPONENT_TYPE;
                case 500: return RADIOBUTTON_COMPONENT_TYPE;
                case 600: return TEXTFIELD_COMPONENT_TYPE;
                case 700: return FILE_TEXTFIELD_COMPONENT_TYPE;
                case 800: return FILE_CHOOSER_BUTTON_COMPONENT_TYPE;
                case 900: return COMBOBOX_COMPONENT_TYPE;
                case 1000: return LABEL_COMPONENT_TYPE;
                case 1100: return SELECTABLE_LABEL_COMPONENT_TYPE;
                case 1200: return SPINNER_COMPONENT_TYPE;
                case 1300: return MENUITEM_COMPONENT_TYPE;
                case 1400: return CHECKBOX_MENUITEM_COMPONENT_TYPE;
                case 1500: return MENU_COMPONENT_TYPE;
                // 1700 directly follows the case for 1500. The missing 1600 is why every number
                // must be checked against this switch rather than derived.
                case 1700: return COMMANDPALETTE_COMPONENT_TYPE;
                case 1800: return COMMANDITEM_COMPONENT_TYPE;
                case 1900: return TOOLBAR_COMPONENT_TYPE;
                case 2000: return MENUBAR_COMPONENT_TYPE;
                case 2100: return TREETABLE_COMPONENT_TYPE;
                case 2200: return TREE_COMPONENT_TYPE;
                case 2300: return CHART_COMPONENT_TYPE;
                case 2400: return TAB_PANEL_COMPONENT_TYPE;
                case 2500: return TABBED_PANEL_COMPONENT_TYPE;
                case 2600: return GRID_PANEL_COMPONENT_TYPE;
                case 2700: return CONTAINER_COMPONENT_TYPE;
                case 2800: return SECTION_COMPONENT_TYPE;
                case 2900: return SECTION_PANEL_COMPONENT_TYPE;
                case 3000: return DIALOG_COMPONENT_TYPE;
                case 3100: return SPLIT_PANEL_COMPONENT_TYPE;
                // Null marks a number with no constant. Callers that unbox or switch on the result
                // must handle it first.
                default: return null;
            }
        }

        /**
         * Exposes the shared lookup map. The same instance is returned on every call.
         */
        public static Internal.EnumLiteMap<GenericComponentType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Number-to-constant map for the Protobuf runtime. It relies entirely on forNumber, so its
         * coverage and its null for unknown numbers are the same as the switch's.
         */
        private static final Internal.EnumLiteMap<
                GenericComponentType> internalValueMap =
                new Internal.EnumLiteMap<GenericComponentType>() {
                    @Override
                    public GenericComponentType findValueByNumber(int number) {
                        // For example, 900 yields COMBOBOX_COMPONENT_TYPE and 1600 yields null.
                        return GenericComponentType.forNumber(number);
                    }
                };

        /**
         * Reads the descriptor's value list at ordinal(). DIALOG_COMPONENT_TYPE, ordinal 28, gets
         * entry 28. This is correct only while the constant order matches the value order in the
         * descriptor data.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Each constant returns the enum-level descriptor shared by all thirty constants.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Takes enum type 1 of the file descriptor, the position that matches this enum's place in
         * the descriptor data. Moving this enum's definition in that data without updating the
         * index would return another enum's descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * Cached once because values() clones its array on every call.
         */
        private static final GenericComponentType[] VALUES = values();

        /**
         * Converts a value descriptor back to a constant by its position inside this enum type.
         */
        public static GenericComponentType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Accepts only descriptors whose type is the exact object returned by getDescriptor().
            // Anything else is rejected with IllegalArgumentException, not mapped to a wrong
            // constant.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // After the type check, getIndex() falls between 0 and 29 and equals the matching
            // constant's ordinal.
            return VALUES[desc.getIndex()];
        }

        /**
         * Number supplied at construction and never reassigned.
         */
        private final int value;

        /**
         * Stores the constant's wire number, for example 3100 for SPLIT_PANEL_COMPONENT_TYPE.
         */
        private GenericComponentType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code LayoutType}
     */
    public enum LayoutType
            implements ProtocolMessageEnum {
        /**
         * <code>VERTICAL_LAYOUT_TYPE = 100;</code>
         */
        VERTICAL_LAYOUT_TYPE(100),
        /**
         * <code>HORIZONTAL_LAYOUT_TYPE = 200;</code>
         */
        HORIZONTAL_LAYOUT_TYPE(200),
        /**
         * <code>GRID_LAYOUT_TYPE = 300;</code>
         */
        GRID_LAYOUT_TYPE(300),
        /**
         * <code>FLOW_LAYOUT_TYPE = 400;</code>
         */
        FLOW_LAYOUT_TYPE(400),
        /**
         * <code>GRIDBAG_LAYOUT_TYPE = 500;</code>
         */
        GRIDBAG_LAYOUT_TYPE(500),
        /**
         * <code>BORDER_LAYOUT_TYPE = 600;</code>
         */
        BORDER_LAYOUT_TYPE(600),
        /**
         * Ends six constants numbered 100 to 600 in steps of 100. Numbers belong to their own
         * enum: HORIZONTAL_LAYOUT_TYPE is 200 here, but HORIZONTAL_ORIENTATION_TYPE is 100 in
         * OrientationType. A raw number therefore only means something together with its enum
         * type.
         */
        ;
        /**
         * <code>VERTICAL_LAYOUT_TYPE = 100;</code>
         */
        public static final int VERTICAL_LAYOUT_TYPE_VALUE = 100;
        /**
         * <code>HORIZONTAL_LAYOUT_TYPE = 200;</code>
         */
        public static final int HORIZONTAL_LAYOUT_TYPE_VALUE = 200;
        /**
         * <code>GRID_LAYOUT_TYPE = 300;</code>
         */
        public static final int GRID_LAYOUT_TYPE_VALUE = 300;
        /**
         * <code>FLOW_LAYOUT_TYPE = 400;</code>
         */
        public static final int FLOW_LAYOUT_TYPE_VALUE = 400;
        /**
         * <code>GRIDBAG_LAYOUT_TYPE = 500;</code>
         */
        public static final int GRIDBAG_LAYOUT_TYPE_VALUE = 500;
        /**
         * <code>BORDER_LAYOUT_TYPE = 600;</code>
         */
        public static final int BORDER_LAYOUT_TYPE_VALUE = 600;


        /**
         * Returns 100 to 600. Ordinal and number are related here as number = (ordinal + 1) × 100,
         * but that holds only because this enum has no gaps.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LayoutType valueOf(int value) {
            // Forwards to forNumber, so it returns null for numbers outside the six listed.
            return forNumber(value);
        }

        /**
         * Exact-match switch over the six layout numbers. Unlisted values such as 0, 700 or 350
         * fall through to the default branch.
         */
        public static LayoutType forNumber(int value) {
            switch (value) {
                case 100: return VERTICAL_LAYOUT_TYPE;
                case 200: return HORIZONTAL_LAYOUT_TYPE;
                case 300: return GRID_LAYOUT_TYPE;
                case 400: return FLOW_LAYOUT_TYPE;
                case 500: return GRIDBAG_LAYOUT_TYPE;
                case 600: return BORDER_LAYOUT_TYPE;
                // Null is the only signal for an unknown layout number. Nothing is thrown here.
                default: return null;
            }
        }

        /**
         * Returns the shared EnumLiteMap instance.
         */
        public static Internal.EnumLiteMap<LayoutType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Runtime lookup map that sends every number to forNumber and keeps no copy of the
         * mapping.
         */
        private static final Internal.EnumLiteMap<
                LayoutType> internalValueMap =
                new Internal.EnumLiteMap<LayoutType>() {
                    @Override
                    public LayoutType findValueByNumber(int number) {
                        // For example, 500 resolves to GRIDBAG_LAYOUT_TYPE.
                        return LayoutType.forNumber(number);
                    }
                };

        /**
         * Position-based lookup: BORDER_LAYOUT_TYPE, ordinal 5, takes value 5 of this enum's
         * descriptor.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Same enum descriptor for all six constants.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 2 of the file descriptor. The index must follow this enum's place among the
         * enum types in the descriptor data.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(2);
        }

        /**
         * One cached copy of the constants, in declaration order, for indexing by descriptor
         * position.
         */
        private static final LayoutType[] VALUES = values();

        /**
         * Maps a value descriptor of this enum type to the constant at its index.
         */
        public static LayoutType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Rejects any descriptor whose type object is not this enum's descriptor. Indexing
            // VALUES with a foreign index could otherwise return an unrelated layout.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // getIndex() lies between 0 and 5 once the type check passes.
            return VALUES[desc.getIndex()];
        }

        /**
         * Immutable number read by getNumber.
         */
        private final int value;

        /**
         * Receives the number from the constant declaration, for example 300 for GRID_LAYOUT_TYPE.
         */
        private LayoutType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code LayoutAlignmentType}
     */
    public enum LayoutAlignmentType
            implements ProtocolMessageEnum {
        /**
         * <code>NORTH_LAYOUT_ALIGNMENT_TYPE = 100;</code>
         */
        NORTH_LAYOUT_ALIGNMENT_TYPE(100),
        /**
         * <code>SOUTH_LAYOUT_ALIGNMENT_TYPE = 200;</code>
         */
        SOUTH_LAYOUT_ALIGNMENT_TYPE(200),
        /**
         * <code>EAST_LAYOUT_ALIGNMENT_TYPE = 300;</code>
         */
        EAST_LAYOUT_ALIGNMENT_TYPE(300),
        /**
         * <code>WEST_LAYOUT_ALIGNMENT_TYPE = 400;</code>
         */
        WEST_LAYOUT_ALIGNMENT_TYPE(400),
        /**
         * <code>CENTER_LAYOUT_ALIGNMENT_TYPE = 500;</code>
         */
        CENTER_LAYOUT_ALIGNMENT_TYPE(500),
        /**
         * Ends five constants numbered 100 to 500. CENTER_LAYOUT_ALIGNMENT_TYPE is 500 here, while
         * CENTER_TEXT_ALIGNMENT_TYPE is 200 in TextAlignmentType. Converting one alignment to the
         * other by number would not land on the matching name.
         */
        ;
        /**
         * <code>NORTH_LAYOUT_ALIGNMENT_TYPE = 100;</code>
         */
        public static final int NORTH_LAYOUT_ALIGNMENT_TYPE_VALUE = 100;
        /**
         * <code>SOUTH_LAYOUT_ALIGNMENT_TYPE = 200;</code>
         */
        public static final int SOUTH_LAYOUT_ALIGNMENT_TYPE_VALUE = 200;
        /**
         * <code>EAST_LAYOUT_ALIGNMENT_TYPE = 300;</code>
         */
        public static final int EAST_LAYOUT_ALIGNMENT_TYPE_VALUE = 300;
        /**
         * <code>WEST_LAYOUT_ALIGNMENT_TYPE = 400;</code>
         */
        public static final int WEST_LAYOUT_ALIGNMENT_TYPE_VALUE = 400;
        /**
         * <code>CENTER_LAYOUT_ALIGNMENT_TYPE = 500;</code>
         */
        public static final int CENTER_LAYOUT_ALIGNMENT_TYPE_VALUE = 500;


        /**
         * Returns the constructor's number. WEST_LAYOUT_ALIGNMENT_TYPE gives 400 and has ordinal
         * 3.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LayoutAlignmentType valueOf(int value) {
            // Thin forwarder with the same null-on-unknown behavior as forNumber.
            return forNumber(value);
        }

        /**
         * Resolves 100, 200, 300, 400 and 500 to the five compass-named constants. Every other int
         * returns null.
         */
        public static LayoutAlignmentType forNumber(int value) {
            switch (value) {
                case 100: return NORTH_LAYOUT_ALIGNMENT_TYPE;
                case 200: return SOUTH_LAYOUT_ALIGNMENT_TYPE;
                case 300: return EAST_LAYOUT_ALIGNMENT_TYPE;
                case 400: return WEST_LAYOUT_ALIGNMENT_TYPE;
                case 500: return CENTER_LAYOUT_ALIGNMENT_TYPE;
                // Reached for any number without a case, including 0.
                default: return null;
            }
        }

        /**
         * Gives out the single map instance defined next.
         */
        public static Internal.EnumLiteMap<LayoutAlignmentType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * EnumLiteMap whose lookups always go through forNumber. Keeping the mapping in one place
         * means a new case there is enough.
         */
        private static final Internal.EnumLiteMap<
                LayoutAlignmentType> internalValueMap =
                new Internal.EnumLiteMap<LayoutAlignmentType>() {
                    @Override
                    public LayoutAlignmentType findValueByNumber(int number) {
                        // For example, 100 returns NORTH_LAYOUT_ALIGNMENT_TYPE.
                        return LayoutAlignmentType.forNumber(number);
                    }
                };

        /**
         * Index into the descriptor's values is ordinal(), so CENTER_LAYOUT_ALIGNMENT_TYPE,
         * ordinal 4, reads value 4.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * All constants share one enum descriptor.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 3 of the file descriptor, which the descriptor data must list in that
         * position.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(3);
        }

        /**
         * Cached so that each descriptor lookup avoids the clone made by values().
         */
        private static final LayoutAlignmentType[] VALUES = values();

        /**
         * Converts a value descriptor back to its constant through the cached array.
         */
        public static LayoutAlignmentType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Type identity check. A value descriptor from TextAlignmentType, which has the same
            // number of values, is still refused here.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Safe index range after the check is 0 to 4.
            return VALUES[desc.getIndex()];
        }

        /**
         * The wire number, fixed per constant.
         */
        private final int value;

        /**
         * Called with 100 to 500 as declared, one call per constant.
         */
        private LayoutAlignmentType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code TextAlignmentType}
     */
    public enum TextAlignmentType
            implements ProtocolMessageEnum {
        /**
         * <code>LEFT_TEXT_ALIGNMENT_TYPE = 100;</code>
         */
        LEFT_TEXT_ALIGNMENT_TYPE(100),
        /**
         * <code>CENTER_TEXT_ALIGNMENT_TYPE = 200;</code>
         */
        CENTER_TEXT_ALIGNMENT_TYPE(200),
        /**
         * <code>RIGHT_TEXT_ALIGNMENT_TYPE = 300;</code>
         */
        RIGHT_TEXT_ALIGNMENT_TYPE(300),
        /**
         * <code>LEADING_TEXT_ALIGNMENT_TYPE = 400;</code>
         */
        LEADING_TEXT_ALIGNMENT_TYPE(400),
        /**
         * <code>TRAILING_TEXT_ALIGNMENT_TYPE = 500;</code>
         */
        TRAILING_TEXT_ALIGNMENT_TYPE(500),
        /**
         * Ends five constants numbered 100 to 500. LEFT_TEXT_ALIGNMENT_TYPE is 100 here, but
         * LEFT_PLACEMENT_TYPE is 200 in PlacementType, so the same word carries different numbers
         * across enums.
         */
        ;
        /**
         * <code>LEFT_TEXT_ALIGNMENT_TYPE = 100;</code>
         */
        public static final int LEFT_TEXT_ALIGNMENT_TYPE_VALUE = 100;
        /**
         * <code>CENTER_TEXT_ALIGNMENT_TYPE = 200;</code>
         */
        public static final int CENTER_TEXT_ALIGNMENT_TYPE_VALUE = 200;
        /**
         * <code>RIGHT_TEXT_ALIGNMENT_TYPE = 300;</code>
         */
        public static final int RIGHT_TEXT_ALIGNMENT_TYPE_VALUE = 300;
        /**
         * <code>LEADING_TEXT_ALIGNMENT_TYPE = 400;</code>
         */
        public static final int LEADING_TEXT_ALIGNMENT_TYPE_VALUE = 400;
        /**
         * <code>TRAILING_TEXT_ALIGNMENT_TYPE = 500;</code>
         */
        public static final int TRAILING_TEXT_ALIGNMENT_TYPE_VALUE = 500;


        /**
         * Returns the number given at construction. TRAILING_TEXT_ALIGNMENT_TYPE gives 500.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TextAlignmentType valueOf(int value) {
            // Delegates to forNumber and inherits its null result for unknown input.
            return forNumber(value);
        }

        /**
         * Maps the five numbers to LEFT, CENTER, RIGHT, LEADING and TRAILING in that order. Other
         * numbers return null.
         */
        public static TextAlignmentType forNumber(int value) {
            switch (value) {
                case 100: return LEFT_TEXT_ALIGNMENT_TYPE;
                case 200: return CENTER_TEXT_ALIGNMENT_TYPE;
                case 300: return RIGHT_TEXT_ALIGNMENT_TYPE;
                case 400: return LEADING_TEXT_ALIGNMENT_TYPE;
                case 500: return TRAILING_TEXT_ALIGNMENT_TYPE;
                // Null for anything not listed, for example 600.
                default: return null;
            }
        }

        /**
         * Returns the shared map.
         */
        public static Internal.EnumLiteMap<TextAlignmentType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Lookup map for the Protobuf runtime. It contains no entries itself and always asks
         * forNumber.
         */
        private static final Internal.EnumLiteMap<
                TextAlignmentType> internalValueMap =
                new Internal.EnumLiteMap<TextAlignmentType>() {
                    @Override
                    public TextAlignmentType findValueByNumber(int number) {
                        // For example, 400 gives LEADING_TEXT_ALIGNMENT_TYPE and 0 gives null.
                        return TextAlignmentType.forNumber(number);
                    }
                };

        /**
         * Uses ordinal() as the index, so RIGHT_TEXT_ALIGNMENT_TYPE, ordinal 2, gets value 2 of
         * the descriptor.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Instance access to the enum descriptor, which is the same for all five constants.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 4 of the file descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(4);
        }

        /**
         * Declaration-ordered cache of the constants, indexed by descriptor position.
         */
        private static final TextAlignmentType[] VALUES = values();

        /**
         * Turns a value descriptor into a constant by its index, after checking that it belongs to
         * this enum.
         */
        public static TextAlignmentType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Only the identical EnumDescriptor object passes. An equal-looking descriptor from
            // elsewhere is refused.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index is 0 to 4 after validation.
            return VALUES[desc.getIndex()];
        }

        /**
         * Holds the number returned by getNumber.
         */
        private final int value;

        /**
         * Stores 100 through 500, as written in the declarations.
         */
        private TextAlignmentType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code OrientationType}
     */
    public enum OrientationType
            implements ProtocolMessageEnum {
        /**
         * <code>HORIZONTAL_ORIENTATION_TYPE = 100;</code>
         */
        HORIZONTAL_ORIENTATION_TYPE(100),
        /**
         * <code>VERTICAL_ORIENTATION_TYPE = 200;</code>
         */
        VERTICAL_ORIENTATION_TYPE(200),
        /**
         * Ends the two constants, 100 and 200. A third orientation would need a constructor
         * argument, a matching _VALUE int, a forNumber case and a value at the same position in
         * the descriptor data.
         */
        ;
        /**
         * <code>HORIZONTAL_ORIENTATION_TYPE = 100;</code>
         */
        public static final int HORIZONTAL_ORIENTATION_TYPE_VALUE = 100;
        /**
         * <code>VERTICAL_ORIENTATION_TYPE = 200;</code>
         */
        public static final int VERTICAL_ORIENTATION_TYPE_VALUE = 200;


        /**
         * Returns 100 for horizontal and 200 for vertical. Ordinals are 0 and 1.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static OrientationType valueOf(int value) {
            // Same as forNumber, returning null for anything but 100 and 200.
            return forNumber(value);
        }

        /**
         * Two-way switch. Every int other than 100 and 200, including 0, returns null.
         */
        public static OrientationType forNumber(int value) {
            switch (value) {
                case 100: return HORIZONTAL_ORIENTATION_TYPE;
                case 200: return VERTICAL_ORIENTATION_TYPE;
                // Null covers every other int.
                default: return null;
            }
        }

        /**
         * Hands out the shared map.
         */
        public static Internal.EnumLiteMap<OrientationType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * EnumLiteMap that resolves numbers only through forNumber.
         */
        private static final Internal.EnumLiteMap<
                OrientationType> internalValueMap =
                new Internal.EnumLiteMap<OrientationType>() {
                    @Override
                    public OrientationType findValueByNumber(int number) {
                        // For example, 200 resolves to VERTICAL_ORIENTATION_TYPE.
                        return OrientationType.forNumber(number);
                    }
                };

        /**
         * VERTICAL_ORIENTATION_TYPE has ordinal 1, so it reads value 1 of the descriptor.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * One enum descriptor for both constants.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 5 of the file descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(5);
        }

        /**
         * Cached two-element array in declaration order.
         */
        private static final OrientationType[] VALUES = values();

        /**
         * Converts a value descriptor back into one of the two constants.
         */
        public static OrientationType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Refuses value descriptors of any other enum type, whose indexes could also be 0 or
            // 1.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index is 0 or 1 here.
            return VALUES[desc.getIndex()];
        }

        /**
         * Per-constant wire number.
         */
        private final int value;

        /**
         * Receives 100 or 200.
         */
        private OrientationType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code PlacementType}
     */
    public enum PlacementType
            implements ProtocolMessageEnum {
        /**
         * <code>TOP_PLACEMENT_TYPE = 100;</code>
         */
        TOP_PLACEMENT_TYPE(100),
        /**
         * <code>LEFT_PLACEMENT_TYPE = 200;</code>
         */
        LEFT_PLACEMENT_TYPE(200),
        /**
         * <code>BOTTOM_PLACEMENT_TYPE = 300;</code>
         */
        BOTTOM_PLACEMENT_TYPE(300),
        /**
         * <code>RIGHT_PLACEMENT_TYPE = 400;</code>
         */
        RIGHT_PLACEMENT_TYPE(400),
        /**
         * Ends four constants in the order top, left, bottom, right, numbered 100 to 400. That
         * order is what ordinal() and the descriptor lookups follow.
         */
        ;
        /**
         * <code>TOP_PLACEMENT_TYPE = 100;</code>
         */
        public static final int TOP_PLACEMENT_TYPE_VALUE = 100;
        /**
         * <code>LEFT_PLACEMENT_TYPE = 200;</code>
         */
        public static final int LEFT_PLACEMENT_TYPE_VALUE = 200;
        /**
         * <code>BOTTOM_PLACEMENT_TYPE = 300;</code>
         */
        public static final int BOTTOM_PLACEMENT_TYPE_VALUE = 300;
        /**
         * <code>RIGHT_PLACEMENT_TYPE = 400;</code>
         */
        public static final int RIGHT_PLACEMENT_TYPE_VALUE = 400;


        /**
         * Returns the stored number. BOTTOM_PLACEMENT_TYPE gives 300 and has ordinal 2.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PlacementType valueOf(int value) {
            // Forwards to forNumber, so it returns null outside 100 to 400.
            return forNumber(value);
        }

        /**
         * Exact match on 100, 200, 300 or 400. Any other value returns null.
         */
        public static PlacementType forNumber(int value) {
            switch (value) {
                case 100: return TOP_PLACEMENT_TYPE;
                case 200: return LEFT_PLACEMENT_TYPE;
                case 300: return BOTTOM_PLACEMENT_TYPE;
                case 400: return RIGHT_PLACEMENT_TYPE;
                // Reached by 0, by negatives and by any value that is not one of the four listed.
                default: return null;
            }
        }

        /**
         * Returns the single shared map.
         */
        public static Internal.EnumLiteMap<PlacementType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Runtime number lookup that delegates fully to forNumber.
         */
        private static final Internal.EnumLiteMap<
                PlacementType> internalValueMap =
                new Internal.EnumLiteMap<PlacementType>() {
                    @Override
                    public PlacementType findValueByNumber(int number) {
                        // For example, 400 gives RIGHT_PLACEMENT_TYPE.
                        return PlacementType.forNumber(number);
                    }
                };

        /**
         * Ordinal-indexed lookup. LEFT_PLACEMENT_TYPE, ordinal 1, reads value 1 of the descriptor.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * All four constants share this descriptor.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 6 of the file descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(6);
        }

        /**
         * Cache of the four constants used by the descriptor-based valueOf.
         */
        private static final PlacementType[] VALUES = values();

        /**
         * Looks up a constant from a value descriptor of this type.
         */
        public static PlacementType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Identity check against this enum's descriptor. A mismatch throws before the array is
            // touched.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index runs from 0 to 3 after the check.
            return VALUES[desc.getIndex()];
        }

        /**
         * Number fixed at construction.
         */
        private final int value;

        /**
         * Stores 100 to 400 as declared.
         */
        private PlacementType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code GenericNodeSeverityType}
     */
    public enum GenericNodeSeverityType
            implements ProtocolMessageEnum {
        /**
         * <code>NONE_NODE_SEVERITY_TYPE = 100;</code>
         */
        NONE_NODE_SEVERITY_TYPE(100),
        /**
         * <code>INFO_NODE_SEVERITY_TYPE = 200;</code>
         */
        INFO_NODE_SEVERITY_TYPE(200),
        /**
         * <code>WARNING_NODE_SEVERITY_TYPE = 300;</code>
         */
        WARNING_NODE_SEVERITY_TYPE(300),
        /**
         * <code>ERROR_NODE_SEVERITY_TYPE = 400;</code>
         */
        ERROR_NODE_SEVERITY_TYPE(400),
        /**
         * Ends four constants: none, info, warning and error, numbered 100 to 400 in that order.
         */
        ;
        /**
         * <code>NONE_NODE_SEVERITY_TYPE = 100;</code>
         */
        public static final int NONE_NODE_SEVERITY_TYPE_VALUE = 100;
        /**
         * <code>INFO_NODE_SEVERITY_TYPE = 200;</code>
         */
        public static final int INFO_NODE_SEVERITY_TYPE_VALUE = 200;
        /**
         * <code>WARNING_NODE_SEVERITY_TYPE = 300;</code>
         */
        public static final int WARNING_NODE_SEVERITY_TYPE_VALUE = 300;
        /**
         * <code>ERROR_NODE_SEVERITY_TYPE = 400;</code>
         */
        public static final int ERROR_NODE_SEVERITY_TYPE_VALUE = 400;


        /**
         * Returns the declared number. ERROR_NODE_SEVERITY_TYPE gives 400.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static GenericNodeSeverityType valueOf(int value) {
            // Delegates to forNumber, so 0 and other unlisted numbers yield null.
            return forNumber(value);
        }

        /**
         * Switch over the four severity numbers. Values between them, such as 250, have no case
         * and return null.
         */
        public static GenericNodeSeverityType forNumber(int value) {
            switch (value) {
                case 100: return NONE_NODE_SEVERITY_TYPE;
                case 200: return INFO_NODE_SEVERITY_TYPE;
                case 300: return WARNING_NODE_SEVERITY_TYPE;
                case 400: return ERROR_NODE_SEVERITY_TYPE;
                // Null reports an unmapped severity number.
                default: return null;
            }
        }

        /**
         * Returns the shared map object.
         */
        public static Internal.EnumLiteMap<GenericNodeSeverityType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Lookup map with no state of its own. It calls forNumber for every number.
         */
        private static final Internal.EnumLiteMap<
                GenericNodeSeverityType> internalValueMap =
                new Internal.EnumLiteMap<GenericNodeSeverityType>() {
                    @Override
                    public GenericNodeSeverityType findValueByNumber(int number) {
                        // For example, 300 gives WARNING_NODE_SEVERITY_TYPE.
                        return GenericNodeSeverityType.forNumber(number);
                    }
                };

        /**
         * Uses ordinal() as the position. INFO_NODE_SEVERITY_TYPE, ordinal 1, reads value 1.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Returns the one descriptor shared by all four constants.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 7 of the file descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(7);
        }

        /**
         * Cached array so that descriptor lookups do not clone values() each time.
         */
        private static final GenericNodeSeverityType[] VALUES = values();

        /**
         * Inverse of getValueDescriptor for this enum.
         */
        public static GenericNodeSeverityType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Requires the descriptor's type to be this exact EnumDescriptor, or throws
            // IllegalArgumentException.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Valid index range is 0 to 3.
            return VALUES[desc.getIndex()];
        }

        /**
         * The constant's wire number.
         */
        private final int value;

        /**
         * Receives 100 to 400.
         */
        private GenericNodeSeverityType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code MaskType}
     */
    public enum MaskType
            implements ProtocolMessageEnum {
        /**
         * <code>ALPHA_MASK_TYPE = 100;</code>
         */
        ALPHA_MASK_TYPE(100),
        /**
         * <code>ALPHANUMERIC_MASK_TYPE = 200;</code>
         */
        ALPHANUMERIC_MASK_TYPE(200),
        /**
         * <code>BINARY_MASK_TYPE = 300;</code>
         */
        BINARY_MASK_TYPE(300),
        /**
         * <code>INTEGER_MASK_TYPE = 400;</code>
         */
        INTEGER_MASK_TYPE(400),
        /**
         * <code>INTEGER_POSITIVE_MASK_TYPE = 500;</code>
         */
        INTEGER_POSITIVE_MASK_TYPE(500),
        /**
         * <code>FLOAT_MASK_TYPE = 600;</code>
         */
        FLOAT_MASK_TYPE(600),
        /**
         * <code>FLOAT_POSITIVE_MASK_TYPE = 700;</code>
         */
        FLOAT_POSITIVE_MASK_TYPE(700),
        /**
         * <code>ENGLISH_PATTERN_MASK_TYPE = 800;</code>
         */
        ENGLISH_PATTERN_MASK_TYPE(800),
        /**
         * <code>FILEPATH_MASK_TYPE = 900;</code>
         */
        FILEPATH_MASK_TYPE(900),
        /**
         * <code>HEXADECIMAL_MASK_TYPE = 1000;</code>
         */
        HEXADECIMAL_MASK_TYPE(1000),
        /**
         * Ends ten constants numbered 100 to 1000. Numbers here are separate from NumberMaskType:
         * INTEGER_MASK_TYPE is 400, but INTEGER_NUMBER_MASK_TYPE there is 100, so a number must
         * not be passed from one enum's forNumber to the other's.
         */
        ;
        /**
         * <code>ALPHA_MASK_TYPE = 100;</code>
         */
        public static final int ALPHA_MASK_TYPE_VALUE = 100;
        /**
         * <code>ALPHANUMERIC_MASK_TYPE = 200;</code>
         */
        public static final int ALPHANUMERIC_MASK_TYPE_VALUE = 200;
        /**
         * <code>BINARY_MASK_TYPE = 300;</code>
         */
        public static final int BINARY_MASK_TYPE_VALUE = 300;
        /**
         * <code>INTEGER_MASK_TYPE = 400;</code>
         */
        public static final int INTEGER_MASK_TYPE_VALUE = 400;
        /**
         * <code>INTEGER_POSITIVE_MASK_TYPE = 500;</code>
         */
        public static final int INTEGER_POSITIVE_MASK_TYPE_VALUE = 500;
        /**
         * <code>FLOAT_MASK_TYPE = 600;</code>
         */
        public static final int FLOAT_MASK_TYPE_VALUE = 600;
        /**
         * <code>FLOAT_POSITIVE_MASK_TYPE = 700;</code>
         */
        public static final int FLOAT_POSITIVE_MASK_TYPE_VALUE = 700;
        /**
         * <code>ENGLISH_PATTERN_MASK_TYPE = 800;</code>
         */
        public static final int ENGLISH_PATTERN_MASK_TYPE_VALUE = 800;
        /**
         * <code>FILEPATH_MASK_TYPE = 900;</code>
         */
        public static final int FILEPATH_MASK_TYPE_VALUE = 900;
        /**
         * <code>HEXADECIMAL_MASK_TYPE = 1000;</code>
         */
        public static final int HEXADECIMAL_MASK_TYPE_VALUE = 1000;


        /**
         * Returns the stored number. HEXADECIMAL_MASK_TYPE gives 1000 and has ordinal 9.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static MaskType valueOf(int value) {
            // Forwards to forNumber, with null for unknown numbers.
            return forNumber(value);
        }

        /**
         * Maps the ten numbers 100 to 1000 to their constants. Anything else, such as 1100 or 0,
         * returns null.
         */
        public static MaskType forNumber(int value) {
            switch (value) {
                case 100: return ALPHA_MASK_TYPE;
                case 200: return ALPHANUMERIC_MASK_TYPE;
                case 300: return BINARY_MASK_TYPE;
                case 400: return INTEGER_MASK_TYPE;
                case 500: return INTEGER_POSITIVE_MASK_TYPE;
                case 600: return FLOAT_MASK_TYPE;
                case 700: return FLOAT_POSITIVE_MASK_TYPE;
                case 800: return ENGLISH_PATTERN_MASK_TYPE;
                case 900: return FILEPATH_MASK_TYPE;
                case 1000: return HEXADECIMAL_MASK_TYPE;
                // Null for any number outside the ten cases.
                default: return null;
            }
        }

        /**
         * Returns the shared EnumLiteMap.
         */
        public static Internal.EnumLiteMap<MaskType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Number lookup for the runtime. Every call goes to forNumber.
         */
        private static final Internal.EnumLiteMap<
                MaskType> internalValueMap =
                new Internal.EnumLiteMap<MaskType>() {
                    @Override
                    public MaskType findValueByNumber(int number) {
                        // For example, 800 gives ENGLISH_PATTERN_MASK_TYPE.
                        return MaskType.forNumber(number);
                    }
                };

        /**
         * Position lookup by ordinal. FILEPATH_MASK_TYPE, ordinal 8, reads value 8 of the
         * descriptor.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * Same descriptor for every mask constant.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 8 of the file descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(8);
        }

        /**
         * Declaration-order cache of the ten constants.
         */
        private static final MaskType[] VALUES = values();

        /**
         * Converts a value descriptor of this type to its constant.
         */
        public static MaskType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Descriptors from other enum types fail this identity test and cause
            // IllegalArgumentException.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // After the check, the index is between 0 and 9.
            return VALUES[desc.getIndex()];
        }

        /**
         * The wire number of the constant.
         */
        private final int value;

        /**
         * Receives 100 through 1000.
         */
        private MaskType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code NumberMaskType}
     */
    public enum NumberMaskType
            implements ProtocolMessageEnum {
        /**
         * <code>INTEGER_NUMBER_MASK_TYPE = 100;</code>
         */
        INTEGER_NUMBER_MASK_TYPE(100),
        /**
         * <code>INTEGER_POSITIVE_NUMBER_MASK_TYPE = 200;</code>
         */
        INTEGER_POSITIVE_NUMBER_MASK_TYPE(200),
        /**
         * <code>FLOAT_NUMBER_MASK_TYPE = 300;</code>
         */
        FLOAT_NUMBER_MASK_TYPE(300),
        /**
         * <code>FLOAT_POSITIVE_NUMBER_MASK_TYPE = 400;</code>
         */
        FLOAT_POSITIVE_NUMBER_MASK_TYPE(400),
        /**
         * Ends four constants numbered 100 to 400: integer, positive integer, float and positive
         * float.
         */
        ;
        /**
         * <code>INTEGER_NUMBER_MASK_TYPE = 100;</code>
         */
        public static final int INTEGER_NUMBER_MASK_TYPE_VALUE = 100;
        /**
         * <code>INTEGER_POSITIVE_NUMBER_MASK_TYPE = 200;</code>
         */
        public static final int INTEGER_POSITIVE_NUMBER_MASK_TYPE_VALUE = 200;
        /**
         * <code>FLOAT_NUMBER_MASK_TYPE = 300;</code>
         */
        public static final int FLOAT_NUMBER_MASK_TYPE_VALUE = 300;
        /**
         * <code>FLOAT_POSITIVE_NUMBER_MASK_TYPE = 400;</code>
         */
        public static final int FLOAT_POSITIVE_NUMBER_MASK_TYPE_VALUE = 400;


        /**
         * Returns the stored number. FLOAT_NUMBER_MASK_TYPE gives 300.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static NumberMaskType valueOf(int value) {
            // Same behavior as forNumber, including null.
            return forNumber(value);
        }

        /**
         * Four-case switch. Numbers taken from MaskType, such as 500, or any other unlisted value
         * return null.
         */
        public static NumberMaskType forNumber(int value) {
            switch (value) {
                case 100: return INTEGER_NUMBER_MASK_TYPE;
                case 200: return INTEGER_POSITIVE_NUMBER_MASK_TYPE;
                case 300: return FLOAT_NUMBER_MASK_TYPE;
                case 400: return FLOAT_POSITIVE_NUMBER_MASK_TYPE;
                // Null for all unmatched numbers.
                default: return null;
            }
        }

        /**
         * Shared map accessor.
         */
        public static Internal.EnumLiteMap<NumberMaskType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * EnumLiteMap that relies solely on forNumber.
         */
        private static final Internal.EnumLiteMap<
                NumberMaskType> internalValueMap =
                new Internal.EnumLiteMap<NumberMaskType>() {
                    @Override
                    public NumberMaskType findValueByNumber(int number) {
                        // For example, 200 gives INTEGER_POSITIVE_NUMBER_MASK_TYPE.
                        return NumberMaskType.forNumber(number);
                    }
                };

        /**
         * Indexes the descriptor's values by ordinal(). FLOAT_POSITIVE_NUMBER_MASK_TYPE, ordinal
         * 3, reads value 3.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * One descriptor serves all four constants.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 9 of the file descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(9);
        }

        /**
         * Cached constants for lookups by descriptor index.
         */
        private static final NumberMaskType[] VALUES = values();

        /**
         * Maps a value descriptor back to its constant.
         */
        public static NumberMaskType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Throws unless the descriptor's type is this enum's exact descriptor object.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index is between 0 and 3 here.
            return VALUES[desc.getIndex()];
        }

        /**
         * Immutable wire number.
         */
        private final int value;

        /**
         * Stores 100 to 400.
         */
        private NumberMaskType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code FileChooserType}
     */
    public enum FileChooserType
            implements ProtocolMessageEnum {
        /**
         * <code>OPEN_FILE_CHOOSER_TYPE = 100;</code>
         */
        OPEN_FILE_CHOOSER_TYPE(100),
        /**
         * <code>SAVE_FILE_CHOOSER_TYPE = 200;</code>
         */
        SAVE_FILE_CHOOSER_TYPE(200),
        /**
         * <code>OPEN_DIRECTORY_CHOOSER_TYPE = 300;</code>
         */
        OPEN_DIRECTORY_CHOOSER_TYPE(300),
        /**
         * <code>SAVE_DIRECTORY_CHOOSER_TYPE = 400;</code>
         */
        SAVE_DIRECTORY_CHOOSER_TYPE(400),
        /**
         * Ends four constants: open file, save file, open directory and save directory, numbered
         * 100 to 400 in that order.
         */
        ;
        /**
         * <code>OPEN_FILE_CHOOSER_TYPE = 100;</code>
         */
        public static final int OPEN_FILE_CHOOSER_TYPE_VALUE = 100;
        /**
         * <code>SAVE_FILE_CHOOSER_TYPE = 200;</code>
         */
        public static final int SAVE_FILE_CHOOSER_TYPE_VALUE = 200;
        /**
         * <code>OPEN_DIRECTORY_CHOOSER_TYPE = 300;</code>
         */
        public static final int OPEN_DIRECTORY_CHOOSER_TYPE_VALUE = 300;
        /**
         * <code>SAVE_DIRECTORY_CHOOSER_TYPE = 400;</code>
         */
        public static final int SAVE_DIRECTORY_CHOOSER_TYPE_VALUE = 400;


        /**
         * Returns the constructor's number. OPEN_DIRECTORY_CHOOSER_TYPE gives 300.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static FileChooserType valueOf(int value) {
            // Delegates to forNumber, so it returns null for unknown numbers.
            return forNumber(value);
        }

        /**
         * Resolves 100 to 400 to their constants. Other values return null.
         */
        public static FileChooserType forNumber(int value) {
            switch (value) {
                case 100: return OPEN_FILE_CHOOSER_TYPE;
                case 200: return SAVE_FILE_CHOOSER_TYPE;
                case 300: return OPEN_DIRECTORY_CHOOSER_TYPE;
                case 400: return SAVE_DIRECTORY_CHOOSER_TYPE;
                // Null signals a chooser number with no constant.
                default: return null;
            }
        }

        /**
         * Returns the single map instance.
         */
        public static Internal.EnumLiteMap<FileChooserType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Runtime lookup that forwards each number to forNumber.
         */
        private static final Internal.EnumLiteMap<
                FileChooserType> internalValueMap =
                new Internal.EnumLiteMap<FileChooserType>() {
                    @Override
                    public FileChooserType findValueByNumber(int number) {
                        // For example, 200 gives SAVE_FILE_CHOOSER_TYPE.
                        return FileChooserType.forNumber(number);
                    }
                };

        /**
         * Position lookup. SAVE_DIRECTORY_CHOOSER_TYPE, ordinal 3, reads value 3.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * The enum descriptor shared by all four constants.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 10 of the file descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(10);
        }

        /**
         * Cached copy of values() in declaration order.
         */
        private static final FileChooserType[] VALUES = values();

        /**
         * Descriptor-to-constant conversion for this enum.
         */
        public static FileChooserType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Refuses value descriptors that belong to any other enum type.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index runs from 0 to 3.
            return VALUES[desc.getIndex()];
        }

        /**
         * Number stored per constant.
         */
        private final int value;

        /**
         * Receives 100 to 400.
         */
        private FileChooserType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code GenericMouseButtonType}
     */
    public enum GenericMouseButtonType
            implements ProtocolMessageEnum {
        /**
         * <code>UNKNOWN_MOUSE_BUTTON_TYPE = 100;</code>
         */
        UNKNOWN_MOUSE_BUTTON_TYPE(100),
        /**
         * <code>LEFT_MOUSE_BUTTON_TYPE = 200;</code>
         */
        LEFT_MOUSE_BUTTON_TYPE(200),
        /**
         * <code>RIGHT_MOUSE_BUTTON_TYPE = 300;</code>
         */
        RIGHT_MOUSE_BUTTON_TYPE(300),
        /**
         * <code>MIDDLE_MOUSE_BUTTON_TYPE = 400;</code>
         */
        MIDDLE_MOUSE_BUTTON_TYPE(400),
        /**
         * Ends four constants numbered 100 to 400. UNKNOWN_MOUSE_BUTTON_TYPE takes 100, so 0 is
         * not a member.
         */
        ;
        /**
         * <code>UNKNOWN_MOUSE_BUTTON_TYPE = 100;</code>
         */
        public static final int UNKNOWN_MOUSE_BUTTON_TYPE_VALUE = 100;
        /**
         * <code>LEFT_MOUSE_BUTTON_TYPE = 200;</code>
         */
        public static final int LEFT_MOUSE_BUTTON_TYPE_VALUE = 200;
        /**
         * <code>RIGHT_MOUSE_BUTTON_TYPE = 300;</code>
         */
        public static final int RIGHT_MOUSE_BUTTON_TYPE_VALUE = 300;
        /**
         * <code>MIDDLE_MOUSE_BUTTON_TYPE = 400;</code>
         */
        public static final int MIDDLE_MOUSE_BUTTON_TYPE_VALUE = 400;


        /**
         * Returns the stored number. MIDDLE_MOUSE_BUTTON_TYPE gives 400.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static GenericMouseButtonType valueOf(int value) {
            // Forwards to forNumber. forNumber(0) returns null, not UNKNOWN_MOUSE_BUTTON_TYPE.
            return forNumber(value);
        }

        /**
         * Exact match on 100, 200, 300 or 400. Every other number returns null rather than the
         * UNKNOWN constant, so callers must map null themselves if they want that fallback.
         */
        public static GenericMouseButtonType forNumber(int value) {
            switch (value) {
                case 100: return UNKNOWN_MOUSE_BUTTON_TYPE;
                case 200: return LEFT_MOUSE_BUTTON_TYPE;
                case 300: return RIGHT_MOUSE_BUTTON_TYPE;
                case 400: return MIDDLE_MOUSE_BUTTON_TYPE;
                // Null, not UNKNOWN_MOUSE_BUTTON_TYPE, is returned for unlisted numbers.
                default: return null;
            }
        }

        /**
         * Returns the shared map.
         */
        public static Internal.EnumLiteMap<GenericMouseButtonType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Lookup map that uses forNumber for each number, with the same null result for unknown
         * input.
         */
        private static final Internal.EnumLiteMap<
                GenericMouseButtonType> internalValueMap =
                new Internal.EnumLiteMap<GenericMouseButtonType>() {
                    @Override
                    public GenericMouseButtonType findValueByNumber(int number) {
                        // For example, 300 gives RIGHT_MOUSE_BUTTON_TYPE.
                        return GenericMouseButtonType.forNumber(number);
                    }
                };

        /**
         * Ordinal-indexed lookup. LEFT_MOUSE_BUTTON_TYPE, ordinal 1, reads value 1.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * All four constants return this one descriptor.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 11 of the file descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(11);
        }

        /**
         * Cached four-element array.
         */
        private static final GenericMouseButtonType[] VALUES = values();

        /**
         * Turns a value descriptor back into a mouse-button constant.
         */
        public static GenericMouseButtonType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Identity check against this enum's descriptor. A mismatch throws
            // IllegalArgumentException.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index between 0 and 3 after the check.
            return VALUES[desc.getIndex()];
        }

        /**
         * The wire number for this constant.
         */
        private final int value;

        /**
         * Receives 100 to 400.
         */
        private GenericMouseButtonType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code GenericSpecialKeyType}
     */
    public enum GenericSpecialKeyType
            implements ProtocolMessageEnum {
        /**
         * <code>UNKNOWN_SPECIAL_KEY_TYPE = 100;</code>
         */
        UNKNOWN_SPECIAL_KEY_TYPE(100),
        /**
         * <code>ENTER_SPECIAL_KEY_TYPE = 200;</code>
         */
        ENTER_SPECIAL_KEY_TYPE(200),
        /**
         * <code>BACKSPASE_PECIAL_KEY_TYPE = 300;</code>
         */
        BACKSPASE_PECIAL_KEY_TYPE(300),
        /**
         * <code>TAB_SPECIAL_KEY_TYPE = 400;</code>
         */
        TAB_SPECIAL_KEY_TYPE(400),
        /**
         * <code>ESCAPE_SPECIAL_KEY_TYPE = 500;</code>
         */
        ESCAPE_SPECIAL_KEY_TYPE(500),
        /**
         * <code>SHIFT_SPECIAL_KEY_TYPE = 600;</code>
         */
        SHIFT_SPECIAL_KEY_TYPE(600),
        /**
         * <code>CTRL_SPECIAL_KEY_TYPE = 700;</code>
         */
        CTRL_SPECIAL_KEY_TYPE(700),
        /**
         * <code>ALT_SPECIAL_KEY_TYPE = 800;</code>
         */
        ALT_SPECIAL_KEY_TYPE(800),
        /**
         * Ends eight constants numbered 100 to 800 in steps of 100. Constant names are used
         * exactly as spelled here, including BACKSPASE_PECIAL_KEY_TYPE. Renaming one would break
         * callers that refer to it by name.
         */
        ;
        /**
         * <code>UNKNOWN_SPECIAL_KEY_TYPE = 100;</code>
         */
        public static final int UNKNOWN_SPECIAL_KEY_TYPE_VALUE = 100;
        /**
         * <code>ENTER_SPECIAL_KEY_TYPE = 200;</code>
         */
        public static final int ENTER_SPECIAL_KEY_TYPE_VALUE = 200;
        /**
         * <code>BACKSPASE_PECIAL_KEY_TYPE = 300;</code>
         */
        public static final int BACKSPASE_PECIAL_KEY_TYPE_VALUE = 300;
        /**
         * <code>TAB_SPECIAL_KEY_TYPE = 400;</code>
         */
        public static final int TAB_SPECIAL_KEY_TYPE_VALUE = 400;
        /**
         * <code>ESCAPE_SPECIAL_KEY_TYPE = 500;</code>
         */
        public static final int ESCAPE_SPECIAL_KEY_TYPE_VALUE = 500;
        /**
         * <code>SHIFT_SPECIAL_KEY_TYPE = 600;</code>
         */
        public static final int SHIFT_SPECIAL_KEY_TYPE_VALUE = 600;
        /**
         * <code>CTRL_SPECIAL_KEY_TYPE = 700;</code>
         */
        public static final int CTRL_SPECIAL_KEY_TYPE_VALUE = 700;
        /**
         * <code>ALT_SPECIAL_KEY_TYPE = 800;</code>
         */
        public static final int ALT_SPECIAL_KEY_TYPE_VALUE = 800;


        /**
         * Returns the stored number. ALT_SPECIAL_KEY_TYPE gives 800 and has ordinal 7.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static GenericSpecialKeyType valueOf(int value) {
            // Delegates to forNumber, so it returns null for unlisted numbers.
            return forNumber(value);
        }

        /**
         * Maps 100 to 800 to the eight key constants. As in the mouse enum, an unknown number
         * returns null, not UNKNOWN_SPECIAL_KEY_TYPE.
         */
        public static GenericSpecialKeyType forNumber(int value) {
            switch (value) {
                case 100: return UNKNOWN_SPECIAL_KEY_TYPE;
                case 200: return ENTER_SPECIAL_KEY_TYPE;
                // 300 resolves to BACKSPASE_PECIAL_KEY_TYPE.
                case 300: return BACKSPASE_PECIAL_KEY_TYPE;
                case 400: return TAB_SPECIAL_KEY_TYPE;
                case 500: return ESCAPE_SPECIAL_KEY_TYPE;
                case 600: return SHIFT_SPECIAL_KEY_TYPE;
                case 700: return CTRL_SPECIAL_KEY_TYPE;
                case 800: return ALT_SPECIAL_KEY_TYPE;
                // Null for every number without a case, such as 900 or 0.
                default: return null;
            }
        }

        /**
         * Shared map accessor.
         */
        public static Internal.EnumLiteMap<GenericSpecialKeyType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * EnumLiteMap that resolves each number through forNumber.
         */
        private static final Internal.EnumLiteMap<
                GenericSpecialKeyType> internalValueMap =
                new Internal.EnumLiteMap<GenericSpecialKeyType>() {
                    @Override
                    public GenericSpecialKeyType findValueByNumber(int number) {
                        // For example, 700 gives CTRL_SPECIAL_KEY_TYPE.
                        return GenericSpecialKeyType.forNumber(number);
                    }
                };

        /**
         * Uses ordinal() as the index. SHIFT_SPECIAL_KEY_TYPE, ordinal 5, reads value 5.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        /**
         * The same descriptor for all eight constants.
         */
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Enum type 12, the last of the thirteen positions in the file descriptor.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return HGenericEnums.getDescriptor().getEnumTypes().get(12);
        }

        /**
         * Cached array of the eight constants.
         */
        private static final GenericSpecialKeyType[] VALUES = values();

        /**
         * Converts a value descriptor into a special-key constant.
         */
        public static GenericSpecialKeyType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Throws IllegalArgumentException unless the descriptor's type is this exact
            // EnumDescriptor.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index runs from 0 to 7 after the check.
            return VALUES[desc.getIndex()];
        }

        /**
         * Fixed wire number of the constant.
         */
        private final int value;

        /**
         * Receives 100 to 800.
         */
        private GenericSpecialKeyType(int value) {
            this.value = value;
        }
    }

    /**
     * Returns the file descriptor built in the static block below. Every nested getDescriptor
     * reaches the shared data through this method. Because it is a static method of this class,
     * calling it first completes the class's static initialization.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    /**
     * Assigned once, by the assigner callback during static initialization. No other code in this
     * class writes it.
     */
    private static  Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor data for all thirteen enums, split into concatenated literals. The
        // builder call below parses it as it stands. The enum order and value order it records are
        // the positions that the getEnumTypes().get(n) and ordinal lookups depend on, so any
        // change to the enums must be matched here.
        java.lang.String[] descriptorData = {
                "\n\023HGenericEnums.proto*\354\004\n\023GenericCategory" +
                        "Type\022\031\n\025UNKNOWN_CATEGORY_TYPE\020d\022\036\n\031FATAL_E" +
                        "RROR_CATEGORY_TYPE\020\310\001\022\030\n\023ERROR_CATEGORY_" +
                        "TYPE\020\254\002\022#\n\036CRITICAL_WARNING_CATEGORY_TYP" +
                        "E\020\220\003\022\032\n\025WARNING_CATEGORY_TYPE\020\364\003\022\037\n\032MILD_" +
                        "WARNING_CATEGORY_TYPE\020\330\004\022\036\n\031INFORMATION_" +
                        "CATEGORY_TYPE\020\274\005\022\033\n\026ADVISORY_CATEGORY_TY" +
                        "PE\020\240\006\022\031\n\024STATUS_CATEGORY_TYPE\020\204\007\022\031\n\024FAIL" +
                        "ED_CATEGORY_TYPE\020\350\007\022\036\n\031OUT_OF_DATE_CATEG" +
                        "ORY_TYPE\020\314\010\022\030\n\023STALE_CATEGORY_TYPE\020\260\t\022\033\n" +
                        "\026COMPLETE_CATEGORY_TYPE\020\224\n\022\030\n\023READY_CATEG" +
                        "ORY_TYPE\020\370\n\022\036\n\031RUN_RUNNING_CATEGORY_TYPE" +
                        "\020\320\017\022\035\n\030RUN_QUEUED_CATEGORY_TYPE\020\264\020\022!\n\034RU" +
                        "N_SUCCESSFUL_CATEGORY_TYPE\020\230\021\022\034\n\027RUN_STA" +
                        "LE_CATEGORY_TYPE\020\374\021\022\034\n\027RUN_ISSUE_CATEGOR" +
                        "Y_TYPE\020\340\022\022\034\n\027RUN_READY_CATEGORY_TYPE\020\304\023*" +
                        "\313\007\n\024GenericComponentType\022\032\n\026UNKNOWN_COMPO" +
                        "NENT_TYPE\020d\022\032\n\025BUTTON_COMPONENT_TYPE\020\310\001\022" +
                        "\034\n\027CHECKBOX_COMPONENT_TYPE\020\254\002\022%\n RADIOBUT" +
                        "TON_GROUP_COMPONENT_TYPE\020\220\003\022\037\n\032RADIOBUTT" +
                        "ON_COMPONENT_TYPE\020\364\003\022\035\n\030TEXTFIELD_COMPON" +
                        "ENT_TYPE\020\330\004\022\"\n\035FILE_TEXTFIELD_COMPONENT_" +
                        "TYPE\020\274\005\022\'\n\"FILE_CHOOSER_BUTTON_COMPONENT" +
                        "_TYPE\020\240\006\022\034\n\027COMBOBOX_COMPONENT_TYPE\020\204\007\022\031" +
                        "\n\024LABEL_COMPONENT_TYPE\020\350\007\022$\n\037SELECTABLE_L" +
                        "ABEL_COMPONENT_TYPE\020\314\010\022\033\n\026SPINNER_COMPON" +
                        "ENT_TYPE\020\260\t\022\034\n\027MENUITEM_COMPONENT_TYPE\020\224" +
                        "\n\022%\n CHECKBOX_MENUITEM_COMPONENT_TYPE\020\370\n" +
                        "\022\030\n\023MENU_COMPONENT_TYPE\020\334\013\022\"\n\035COMMANDPALE" +
                        "TTE_COMPONENT_TYPE\020\244\r\022\037\n\032COMMANDITEM_COM" +
                        "PONENT_TYPE\020\210\016\022\033\n\026TOOLBAR_COMPONENT_TYPE" +
                        "\020\354\016\022\033\n\026MENUBAR_COMPONENT_TYPE\020\320\017\022\035\n\030TREET" +
                        "ABLE_COMPONENT_TYPE\020\264\020\022\030\n\023TREE_COMPONENT" +
                        "_TYPE\020\230\021\022\031\n\024CHART_COMPONENT_TYPE\020\374\021\022\035\n\030T" +
                        "AB_PANEL_COMPONENT_TYPE\020\340\022\022 \n\033TABBED_PAN" +
                        "EL_COMPONENT_TYPE\020\304\023\022\036\n\031GRID_PANEL_COMPO" +
                        "NENT_TYPE\020\250\024\022\035\n\030CONTAINER_COMPONENT_TYPE\020" +
                        "\214\025\022\033\n\026SECTION_COMPONENT_TYPE\020\360\025\022!\n\034SECTIO" +
                        "N_PANEL_COMPONENT_TYPE\020\324\026\022\032\n\025DIALOG_COMP" +
                        "ONENT_TYPE\020\270\027\022\037\n\032SPLIT_PANEL_COMPONENT_T" +
                        "YPE\020\234\030*\244\001\n\nLayoutType\022\030\n\024VERTICAL_LAYOUT" +
                        "_TYPE\020d\022\033\n\026HORIZONTAL_LAYOUT_TYPE\020\310\001\022\025\n\020" +
                        "GRID_LAYOUT_TYPE\020\254\002\022\025\n\020FLOW_LAYOUT_TYPE" +
                        "\020\220\003\022\030\n\023GRIDBAG_LAYOUT_TYPE\020\364\003\022\027\n\022BORDER_LA" +
                        "YOUT_TYPE\020\330\004*\275\001\n\023LayoutAlignmentType\022\037\n\033N" +
                        "ORTH_LAYOUT_ALIGNMENT_TYPE\020d\022 \n\033SOUTH_LA" +
                        "YOUT_ALIGNMENT_TYPE\020\310\001\022\037\n\032EAST_LAYOUT_AL" +
                        "IGNMENT_TYPE\020\254\002\022\037\n\032WEST_LAYOUT_ALIGNMENT" +
                        "_TYPE\020\220\003\022!\n\034CENTER_LAYOUT_ALIGNMENT_TYPE\020" +
                        "\364\003*\267\001\n\021TextAlignmentType\022\034\n\030LEFT_TEXT_ALIG" +
                        "NMENT_TYPE\020d\022\037\n\032CENTER_TEXT_ALIGNMENT_TY" +
                        "PE\020\310\001\022\036\n\031RIGHT_TEXT_ALIGNMENT_TYPE\020\254\002\022 \n" +
                        "\033LEADING_TEXT_ALIGNMENT_TYPE\020\220\003\022!\n\034TRAILI" +
                        "NG_TEXT_ALIGNMENT_TYPE\020\364\003*R\n\017Orientation" +
                        "Type\022\037\n\033HORIZONTAL_ORIENTATION_TYPE\020d\022\036\n" +
                        "\031VERTICAL_ORIENTATION_TYPE\020\310\001*x\n\rPlaceme" +
                        "ntType\022\026\n\022TOP_PLACEMENT_TYPE\020d\022\030\n\023LEFT_PL" +
                        "ACEMENT_TYPE\020\310\001\022\032\n\025BOTTOM_PLACEMENT_TYPE" +
                        "\020\254\002\022\031\n\024RIGHT_PLACEMENT_TYPE\020\220\003*\224\001\n\027Gener" +
                        "icNodeSeverityType\022\033\n\027NONE_NODE_SEVERITY" +
                        "_TYPE\020d\022\034\n\027INFO_NODE_SEVERITY_TYPE\020\310\001\022\037\n" +
                        "\032WARNING_NODE_SEVERITY_TYPE\020\254\002\022\035\n\030ERROR_N" +
                        "ODE_SEVERITY_TYPE\020\220\003*\226\002\n\010MaskType\022\023\n\017ALP" +
                        "HA_MASK_TYPE\020d\022\033\n\026ALPHANUMERIC_MASK_TYPE" +
                        "\020\310\001\022\025\n\020BINARY_MASK_TYPE\020\254\002\022\026\n\021INTEGER_MAS" +
                        "K_TYPE\020\220\003\022\037\n\032INTEGER_POSITIVE_MASK_TYPE\020\364" +
                        "\003\022\024\n\017FLOAT_MASK_TYPE\020\330\004\022\035\n\030FLOAT_POSITIVE" +
                        "_MASK_TYPE\020\274\005\022\036\n\031ENGLISH_PATTERN_MASK_TYP" +
                        "E\020\240\006\022\027\n\022FILEPATH_MASK_TYPE\020\204\007\022\032\n\025HEXADECI" +
                        "MAL_MASK_TYPE\020\350\007*\231\001\n\016NumberMaskType\022\034\n\030I" +
                        "NTEGER_NUMBER_MASK_TYPE\020d\022&\n!INTEGER_POS" +
                        "ITIVE_NUMBER_MASK_TYPE\020\310\001\022\033\n\026FLOAT_NUMBE" +
                        "R_MASK_TYPE\020\254\002\022$\n\037FLOAT_POSITIVE_NUMBER_M" +
                        "ASK_TYPE\020\220\003*\216\001\n\017FileChooserType\022\032\n\026OPEN_F" +
                        "ILE_CHOOSER_TYPE\020d\022\033\n\026SAVE_FILE_CHOOSER_" +
                        "TYPE\020\310\001\022 \n\033OPEN_DIRECTORY_CHOOSER_TYPE\020\254" +
                        "\002\022 \n\033SAVE_DIRECTORY_CHOOSER_TYPE\020\220\003*\221\001\n\026G" +
                        "enericMouseButtonType\022\035\n\031UNKNOWN_MOUSE_B" +
                        "UTTON_TYPE\020d\022\033\n\026LEFT_MOUSE_BUTTON_TYPE\020\310" +
                        "\001\022\034\n\027RIGHT_MOUSE_BUTTON_TYPE\020\254\002\022\035\n\030MIDDLE" +
                        "_MOUSE_BUTTON_TYPE\020\220\003*\377\001\n\025GenericSpecialK" +
                        "eyType\022\034\n\030UNKNOWN_SPECIAL_KEY_TYPE\020d\022\033\n\026E" +
                        "NTER_SPECIAL_KEY_TYPE\020\310\001\022\036\n\031BACKSPASE_PEC" +
                        "IAL_KEY_TYPE\020\254\002\022\031\n\024TAB_SPECIAL_KEY_TYPE\020" +
                        "\220\003\022\034\n\027ESCAPE_SPECIAL_KEY_TYPE\020\364\003\022\033\n\026SHIFT" +
                        "_SPECIAL_KEY_TYPE\020\330\004\022\032\n\025CTRL_SPECIAL_KEY_" +
                        "TYPE\020\274\005\022\031\n\024ALT_SPECIAL_KEY_TYPE\020\240\006B\034\n\030ui." +
                        "generic.protobuf.utilH\001"
        };
        // Callback through which the builder hands over the finished FileDescriptor. It is the
        // only place the descriptor field is set.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    // Called with the root descriptor once descriptorData has been turned into a
                    // FileDescriptor.
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // This assignment is what makes getDescriptor() return a value. It happens
                        // before the static initializer finishes.
                        descriptor = root;
                        // Returns null, so no ExtensionRegistry is passed back to the builder.
                        return null;
                    }
                };
        // Builds the FileDescriptor from descriptorData with an empty dependency array, so these
        // enums refer to no other descriptor files. The finished root is then passed to the
        // assigner.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
    }
}
