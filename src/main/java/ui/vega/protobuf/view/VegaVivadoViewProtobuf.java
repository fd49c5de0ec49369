/*
 * Holds three protocol buffer message classes, VivadoViewRequest, VivadoView and
 * VivadoViewUpdateResponse, each with an immutable message, a mutable Builder, a shared PARSER and
 * a DEFAULT_INSTANCE. Incoming bytes go through the static parseFrom overloads to PARSER, whose
 * parsePartialFrom runs each message's private stream constructor; that constructor reads tags
 * until end of input. Outgoing data goes through writeTo, and getSerializedSize computes the byte
 * count ahead of time. Builders collect field values and presence bits, buildPartial copies them
 * into a new message, and build also rejects a result whose isInitialized is false. Every message
 * finds its schema through descriptors that the outer class's static initializer builds once, from
 * an embedded serialized descriptor and three imported file descriptors.
 */
package ui.vega.protobuf.view;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.vivado.view.VivadoViewTypeProtobuf;
import ui.vega.protobuf.VegaEmptyProtobuf;

/**
 * Outer holder for the nested message types and the file-level descriptor state. The private
 * constructor below blocks instantiation, so callers reach everything through static members and
 * nested classes, and the static initializer at the bottom must finish before any descriptor
 * lookup can succeed.
 */
public final class VegaVivadoViewProtobuf {

    private VegaVivadoViewProtobuf() {}

    /**
     * No extensions are declared for this schema, so the body is empty and the registry passed in
     * leaves unchanged; callers can still call it uniformly alongside other schema holders.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast picks the ExtensionRegistryLite overload instead of calling this method again,
        // so the full-registry form ends in the same empty body rather than recursing.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by VivadoViewRequest and its Builder, so code can inspect either one
     * without building first. For each scalar field a has method reports the presence bit
     * separately from the getter, because a getter returns a default value even when the field was
     * never set.
     */
    public interface VivadoViewRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:VivadoViewRequest)
            MessageOrBuilder {

        /**
         * <code>required string projectUid = 100;</code>
         * @return Whether the projectUid field is set.
         */
        boolean hasProjectUid();
        /**
         * <code>required string projectUid = 100;</code>
         * @return The projectUid.
         */
        String getProjectUid();
        /**
         * <code>required string projectUid = 100;</code>
         * @return The bytes for projectUid.
         */
        ByteString
        getProjectUidBytes();

        /**
         * <code>optional string designUid = 200;</code>
         * @return Whether the designUid field is set.
         */
        boolean hasDesignUid();
        /**
         * <code>optional string designUid = 200;</code>
         * @return The designUid.
         */
        String getDesignUid();
        /**
         * <code>optional string designUid = 200;</code>
         * @return The bytes for designUid.
         */
        ByteString
        getDesignUidBytes();

        /**
         * <code>required .VivadoViewType vivadoViewType = 300;</code>
         * @return Whether the vivadoViewType field is set.
         */
        boolean hasVivadoViewType();
        /**
         * <code>required .VivadoViewType vivadoViewType = 300;</code>
         * @return The vivadoViewType.
         */
        VivadoViewTypeProtobuf.VivadoViewType getVivadoViewType();

        /**
         * <code>optional bool isGeneric = 400 [default = true];</code>
         * @return Whether the isGeneric field is set.
         */
        boolean hasIsGeneric();
        /**
         * <code>optional bool isGeneric = 400 [default = true];</code>
         * @return The isGeneric.
         */
        boolean getIsGeneric();
    }
    /**
     * Protobuf type {@code VivadoViewRequest}
     */
    public  static final class VivadoViewRequest extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:VivadoViewRequest)
            VivadoViewRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use VivadoViewRequest.newBuilder() to construct.
        private VivadoViewRequest(GeneratedMessageV3.Builder<?> builder) {
            // Used only by buildPartial, which passes the builder here and then assigns every
            // field and the presence bits directly on the new instance.
            super(builder);
        }
        /**
         * Sets the defaults that DEFAULT_INSTANCE exposes and that the stream constructor starts
         * from. isGeneric_ begins as true to match the declared default, so getIsGeneric returns
         * true for a message that never carried the field while hasIsGeneric still returns false.
         */
        private VivadoViewRequest() {
            projectUid_ = "";
            designUid_ = "";
            vivadoViewType_ = 0;
            isGeneric_ = true;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parses one message from the stream by reading tags until the input ends. Only
         * PARSER.parsePartialFrom calls it; required fields are not checked here, so the result
         * may be partial.
         */
        private VivadoViewRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are consumed, so a failure here leaves
            // the stream position untouched.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            // Collects fields whose tag is not handled below, plus enum numbers that are not
            // known, so writeTo can emit them again and no data is lost on a round trip.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when the input is exhausted, which is the normal way
                        // out of the loop.
                        case 0:
                            done = true;
                            break;
                        // Tag 802 is field 100 shifted left three bits plus wire type 2 (100 × 8 +
                        // 2), the length-delimited form of projectUid. The raw ByteString is
                        // stored without decoding; getProjectUid converts it to text on first use.
                        // If the field appears twice, the later value overwrites the earlier one.
                        case 802: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            projectUid_ = bs;
                            break;
                        }
                        // Tag 1602 is 200 × 8 + 2, designUid as length-delimited bytes, stored
                        // undecoded like projectUid.
                        case 1602: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            designUid_ = bs;
                            break;
                        }
                        // Tag 2400 is 300 × 8 + 0, the varint form of vivadoViewType. A number
                        // that valueOf does not recognise is not stored in the field and leaves
                        // presence bit 0x4 clear; it goes into unknownFields under field 300
                        // instead, so it is written back out unchanged by writeTo.
                        case 2400: {
                            int rawValue = input.readEnum();
                            @SuppressWarnings("deprecation")
                            VivadoViewTypeProtobuf.VivadoViewType value = VivadoViewTypeProtobuf.VivadoViewType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(300, rawValue);
                            } else {
                                bitField0_ |= 0x00000004;
                                vivadoViewType_ = rawValue;
                            }
                            break;
                        }
                        // Tag 3200 is 400 × 8 + 0, a varint read as a boolean; any nonzero varint
                        // reads as true.
                        case 3200: {
                            bitField0_ |= 0x00000008;
                            isGeneric_ = input.readBool();
                            break;
                        }
                        // parseUnknownField copies an unrecognised field into unknownFields and
                        // returns true; it returns false on an end-group tag, which also stops the
                        // loop.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so Builder.mergeFrom can
                // still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so callers see a single exception type, again
                // carrying the partial message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message carries the
                // unknown fields gathered up to the error point.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return VegaVivadoViewProtobuf.internal_static_VivadoViewRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Reflection-based access (getField, setField and similar) goes through this table;
            // ensureFieldAccessorsInitialized binds it to the message and Builder classes on first
            // use.
            return VegaVivadoViewProtobuf.internal_static_VivadoViewRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VivadoViewRequest.class, Builder.class);
        }

        /**
         * Presence bits: 0x1 projectUid, 0x2 designUid, 0x4 vivadoViewType, 0x8 isGeneric.
         * writeTo, getSerializedSize, equals and hashCode all consult these bits, never the stored
         * values, to decide whether a field exists.
         */
        private int bitField0_;
        public static final int PROJECTUID_FIELD_NUMBER = 100;
        /**
         * Holds either a String or a ByteString. The two getters below swap the stored form so
         * that repeated calls of the same kind skip the conversion; volatile makes a swapped
         * reference visible to other threads reading the same message.
         */
        private volatile Object projectUid_;
        /**
         * <code>required string projectUid = 100;</code>
         * @return Whether the projectUid field is set.
         */
        @Override
        public boolean hasProjectUid() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>required string projectUid = 100;</code>
         * @return The projectUid.
         */
        @Override
        public String getProjectUid() {
            // When the field still holds raw bytes, decodes them as UTF-8. The decoded String
            // replaces the bytes only if they are valid UTF-8; otherwise the original bytes are
            // kept for an exact round trip, and each call decodes again, returning replacement
            // characters for the bad sequences.
            Object ref = projectUid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    projectUid_ = s;
                }
                return s;
            }
        }
        /**
         * <code>required string projectUid = 100;</code>
         * @return The bytes for projectUid.
         */
        @Override
        public ByteString
        getProjectUidBytes() {
            // The reverse of getProjectUid: a String is encoded to UTF-8 once and the ByteString
            // is cached in its place. Alternating calls to the two getters therefore convert each
            // time.
            Object ref = projectUid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                projectUid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * designUid uses the same String-or-ByteString scheme as projectUid, with presence bit 0x2
         * and no requirement in isInitialized.
         */
        public static final int DESIGNUID_FIELD_NUMBER = 200;
        private volatile Object designUid_;
        /**
         * <code>optional string designUid = 200;</code>
         * @return Whether the designUid field is set.
         */
        @Override
        public boolean hasDesignUid() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional string designUid = 200;</code>
         * @return The designUid.
         */
        @Override
        public String getDesignUid() {
            // Lazily decodes designUid; invalid UTF-8 bytes stay cached as bytes, so the returned
            // text may differ from the bytes that writeTo sends.
            Object ref = designUid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    designUid_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string designUid = 200;</code>
         * @return The bytes for designUid.
         */
        @Override
        public ByteString
        getDesignUidBytes() {
            Object ref = designUid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                designUid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VIVADOVIEWTYPE_FIELD_NUMBER = 300;
        /**
         * Stores the enum's wire number rather than the enum object, so the value can be written
         * with writeEnum and compared as an int in equals.
         */
        private int vivadoViewType_;
        /**
         * <code>required .VivadoViewType vivadoViewType = 300;</code>
         * @return Whether the vivadoViewType field is set.
         */
        @Override public boolean hasVivadoViewType() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>required .VivadoViewType vivadoViewType = 300;</code>
         * @return The vivadoViewType.
         */
        @Override public VivadoViewTypeProtobuf.VivadoViewType getVivadoViewType() {
            // valueOf returns null for a number that is not one of the enum's constants; the
            // getter maps that to UNKNOWN_VIVADO_VIEW_TYPE so callers never receive null. When the
            // field is unset, the stored 0 is what gets looked up.
            @SuppressWarnings("deprecation")
            VivadoViewTypeProtobuf.VivadoViewType result = VivadoViewTypeProtobuf.VivadoViewType.valueOf(vivadoViewType_);
            return result == null ? VivadoViewTypeProtobuf.VivadoViewType.UNKNOWN_VIVADO_VIEW_TYPE : result;
        }

        public static final int ISGENERIC_FIELD_NUMBER = 400;
        private boolean isGeneric_;
        /**
         * <code>optional bool isGeneric = 400 [default = true];</code>
         * @return Whether the isGeneric field is set.
         */
        @Override
        public boolean hasIsGeneric() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>optional bool isGeneric = 400 [default = true];</code>
         * @return The isGeneric.
         */
        @Override
        public boolean getIsGeneric() {
            // Returns the stored value even when hasIsGeneric is false, which for an absent field
            // is the default true set by the constructor.
            return isGeneric_;
        }

        /**
         * Three-state cache of isInitialized: -1 not yet computed, 0 known false, 1 known true.
         * The message is immutable after construction, so the answer cannot change once stored.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // projectUid and vivadoViewType are the required fields; designUid and isGeneric may
            // be absent. An enum number the parser did not recognise leaves vivadoViewType unset,
            // so such a message fails this check.
            if (!hasProjectUid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasVivadoViewType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only fields whose presence bit is set, in ascending field-number order, then
         * appends unknown fields. An unset isGeneric is therefore not written at all, even though
         * getIsGeneric reports true.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                GeneratedMessageV3.writeString(output, 100, projectUid_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                GeneratedMessageV3.writeString(output, 200, designUid_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeEnum(300, vivadoViewType_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeBool(400, isGeneric_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize, where -1 means not yet computed. Example: projectUid "ab" costs
         * 5 bytes, since tag 802 needs a 2-byte varint, the length 2 needs 1 byte, and the text
         * needs 2; a present isGeneric adds 3 bytes (2 for tag 3200 plus 1 for the value).
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += GeneratedMessageV3.computeStringSize(100, projectUid_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += GeneratedMessageV3.computeStringSize(200, designUid_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream
                        .computeEnumSize(300, vivadoViewType_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream
                        .computeBoolSize(400, isGeneric_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two requests are equal only when every field has the same presence and, where present,
         * the same value, and their unknown fields match. Enum values are compared by stored
         * number. Objects of other types go to the superclass comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof VivadoViewRequest)) {
                return super.equals(obj);
            }
            VivadoViewRequest other = (VivadoViewRequest) obj;

            if (hasProjectUid() != other.hasProjectUid()) {
                return false;
            }
            if (hasProjectUid()) {
                if (!getProjectUid()
                        .equals(other.getProjectUid())) {
                    return false;
                }
            }
            if (hasDesignUid() != other.hasDesignUid()) {
                return false;
            }
            if (hasDesignUid()) {
                if (!getDesignUid()
                        .equals(other.getDesignUid())) {
                    return false;
                }
            }
            if (hasVivadoViewType() != other.hasVivadoViewType()) {
                return false;
            }
            if (hasVivadoViewType()) {
                if (vivadoViewType_ != other.vivadoViewType_) {
                    return false;
                }
            }
            if (hasIsGeneric() != other.hasIsGeneric()) {
                return false;
            }
            if (hasIsGeneric()) {
                if (getIsGeneric()
                        != other.getIsGeneric()) {
                    return false;
                }
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * The hash is cached in memoizedHashCode, where 0 means not computed, so a hash that
         * happens to come out as 0 is recomputed on every call. Each present field folds in its
         * field number (times 37) and then its value hash (times 53), so absent fields leave the
         * hash untouched, which keeps it consistent with equals.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasProjectUid()) {
                hash = (37 * hash) + PROJECTUID_FIELD_NUMBER;
                hash = (53 * hash) + getProjectUid().hashCode();
            }
            if (hasDesignUid()) {
                hash = (37 * hash) + DESIGNUID_FIELD_NUMBER;
                hash = (53 * hash) + getDesignUid().hashCode();
            }
            if (hasVivadoViewType()) {
                hash = (37 * hash) + VIVADOVIEWTYPE_FIELD_NUMBER;
                hash = (53 * hash) + vivadoViewType_;
            }
            if (hasIsGeneric()) {
                hash = (37 * hash) + ISGENERIC_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getIsGeneric());
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-oriented parseFrom overloads delegate to PARSER, whose parseFrom also checks
         * isInitialized and throws InvalidProtocolBufferException when projectUid or
         * vivadoViewType is absent.
         */
        public static VivadoViewRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static VivadoViewRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static VivadoViewRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static VivadoViewRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static VivadoViewRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static VivadoViewRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream-based overloads go through parseWithIOException so that plain I/O errors surface
         * as IOException rather than being wrapped.
         */
        public static VivadoViewRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static VivadoViewRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, which allows several
         * messages to be read in turn from one stream; at a clean end of stream it returns null
         * instead of a message.
         */
        public static VivadoViewRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static VivadoViewRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static VivadoViewRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static VivadoViewRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from DEFAULT_INSTANCE.toBuilder, which returns an empty Builder without any
         * merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype into a fresh builder through the typed mergeFrom, so only fields
         * present in the prototype become set.
         */
        public static Builder newBuilder(VivadoViewRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped; any other message
            // gets a new Builder with all of its present fields and unknown fields merged in.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Used when this message is edited through a parent builder; the parent is notified of
            // changes through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code VivadoViewRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:VivadoViewRequest)
                VivadoViewRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return VegaVivadoViewProtobuf.internal_static_VivadoViewRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return VegaVivadoViewProtobuf.internal_static_VivadoViewRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                VivadoViewRequest.class, Builder.class);
            }

            /**
             * Builders are created only through newBuilder, toBuilder and newBuilderForType, never
             * directly by callers.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (VivadoViewRequest.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // Resets each value to the same default the no-arg message constructor uses,
                // including isGeneric true, and clears every presence bit, so a cleared builder
                // builds a message equal to the default.
                super.clear();
                projectUid_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                designUid_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                vivadoViewType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                isGeneric_ = true;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return VegaVivadoViewProtobuf.internal_static_VivadoViewRequest_descriptor;
            }

            @Override
            public VivadoViewRequest getDefaultInstanceForType() {
                return VivadoViewRequest.getDefaultInstance();
            }

            @Override
            public VivadoViewRequest build() {
                // Builds first and checks afterwards, so a builder lacking projectUid or
                // vivadoViewType throws UninitializedMessageException naming the fields, and the
                // builder itself remains usable.
                VivadoViewRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public VivadoViewRequest buildPartial() {
                // Copies every value regardless of its presence bit and rebuilds the bits
                // separately, so unset fields carry their defaults into the result while hasX
                // still reports them as absent. Strings pass by reference in whichever form they
                // are currently cached.
                VivadoViewRequest result = new VivadoViewRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.projectUid_ = projectUid_;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.designUid_ = designUid_;
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.vivadoViewType_ = vivadoViewType_;
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.isGeneric_ = isGeneric_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                // A message of the same type takes the typed merge; any other Message is merged
                // field by field through the reflection-based superclass path.
                if (other instanceof VivadoViewRequest) {
                    return mergeFrom((VivadoViewRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(VivadoViewRequest other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == VivadoViewRequest.getDefaultInstance()) return this;
                // Each set field in other overwrites the same field here; unset fields in other
                // leave this builder's values alone. String fields copy the raw reference, String
                // or ByteString, without decoding it.
                if (other.hasProjectUid()) {
                    bitField0_ |= 0x00000001;
                    projectUid_ = other.projectUid_;
                    onChanged();
                }
                if (other.hasDesignUid()) {
                    bitField0_ |= 0x00000002;
                    designUid_ = other.designUid_;
                    onChanged();
                }
                // Goes through the public setter, so the value is re-encoded with getNumber; other
                // holds only numbers that valueOf recognised, so the round trip keeps the value.
                if (other.hasVivadoViewType()) {
                    setVivadoViewType(other.getVivadoViewType());
                }
                if (other.hasIsGeneric()) {
                    setIsGeneric(other.getIsGeneric());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Not cached, unlike the message version, because builder fields can change between
             * calls.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasProjectUid()) {
                    return false;
                }
                if (!hasVivadoViewType()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a partial message and merges it in; on failure the finally block still
                // merges whatever was read before the error, and then the IOException underneath
                // is rethrown.
                VivadoViewRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VivadoViewRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Same bit layout as the message: 0x1 projectUid, 0x2 designUid, 0x4 vivadoViewType,
             * 0x8 isGeneric.
             */
            private int bitField0_;

            private Object projectUid_ = "";
            /**
             * <code>required string projectUid = 100;</code>
             * @return Whether the projectUid field is set.
             */
            public boolean hasProjectUid() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            /**
             * <code>required string projectUid = 100;</code>
             * @return The projectUid.
             */
            public String getProjectUid() {
                Object ref = projectUid_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        projectUid_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>required string projectUid = 100;</code>
             * @return The bytes for projectUid.
             */
            public ByteString
            getProjectUidBytes() {
                Object ref = projectUid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    projectUid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>required string projectUid = 100;</code>
             * @param value The projectUid to set.
             * @return This builder for chaining.
             */
            public Builder setProjectUid(
                    String value) {
                // Null is rejected because the field cannot hold null; use clearProjectUid to
                // unset it.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                projectUid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required string projectUid = 100;</code>
             * @return This builder for chaining.
             */
            public Builder clearProjectUid() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Restores the value from the default instance, which is the empty string, and
                // clears bit 0x1, so a later build fails until projectUid is set again.
                projectUid_ = getDefaultInstance().getProjectUid();
                onChanged();
                return this;
            }
            /**
             * <code>required string projectUid = 100;</code>
             * @param value The bytes for projectUid to set.
             * @return This builder for chaining.
             */
            public Builder setProjectUidBytes(
                    ByteString value) {
                // Stores the bytes as given without checking UTF-8; getProjectUid decodes them
                // later, and invalid sequences come back with replacement characters.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                projectUid_ = value;
                onChanged();
                return this;
            }

            private Object designUid_ = "";
            /**
             * <code>optional string designUid = 200;</code>
             * @return Whether the designUid field is set.
             */
            public boolean hasDesignUid() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            /**
             * <code>optional string designUid = 200;</code>
             * @return The designUid.
             */
            public String getDesignUid() {
                Object ref = designUid_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        designUid_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string designUid = 200;</code>
             * @return The bytes for designUid.
             */
            public ByteString
            getDesignUidBytes() {
                Object ref = designUid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    designUid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string designUid = 200;</code>
             * @param value The designUid to set.
             * @return This builder for chaining.
             */
            public Builder setDesignUid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // designUid follows the same set and clear rules as projectUid, but leaving it
                // unset does not block build.
                bitField0_ |= 0x00000002;
                designUid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string designUid = 200;</code>
             * @return This builder for chaining.
             */
            public Builder clearDesignUid() {
                bitField0_ = (bitField0_ & ~0x00000002);
                designUid_ = getDefaultInstance().getDesignUid();
                onChanged();
                return this;
            }
            /**
             * <code>optional string designUid = 200;</code>
             * @param value The bytes for designUid to set.
             * @return This builder for chaining.
             */
            public Builder setDesignUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                designUid_ = value;
                onChanged();
                return this;
            }

            /**
             * Keeps the enum's wire number; getVivadoViewType maps it back to the enum constant
             * and falls back to UNKNOWN_VIVADO_VIEW_TYPE.
             */
            private int vivadoViewType_ = 0;
            /**
             * <code>required .VivadoViewType vivadoViewType = 300;</code>
             * @return Whether the vivadoViewType field is set.
             */
            @Override public boolean hasVivadoViewType() {
                return ((bitField0_ & 0x00000004) != 0);
            }
            /**
             * <code>required .VivadoViewType vivadoViewType = 300;</code>
             * @return The vivadoViewType.
             */
            @Override
            public VivadoViewTypeProtobuf.VivadoViewType getVivadoViewType() {
                @SuppressWarnings("deprecation")
                VivadoViewTypeProtobuf.VivadoViewType result = VivadoViewTypeProtobuf.VivadoViewType.valueOf(vivadoViewType_);
                return result == null ? VivadoViewTypeProtobuf.VivadoViewType.UNKNOWN_VIVADO_VIEW_TYPE : result;
            }
            /**
             * <code>required .VivadoViewType vivadoViewType = 300;</code>
             * @param value The vivadoViewType to set.
             * @return This builder for chaining.
             */
            public Builder setVivadoViewType(VivadoViewTypeProtobuf.VivadoViewType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                // getNumber stores the wire number, so the message's writeEnum can emit it
                // directly.
                vivadoViewType_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>required .VivadoViewType vivadoViewType = 300;</code>
             * @return This builder for chaining.
             */
            public Builder clearVivadoViewType() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Restores 0 and clears bit 0x4; because the field is required, build then throws
                // until it is set again.
                vivadoViewType_ = 0;
                onChanged();
                return this;
            }

            private boolean isGeneric_ = true;
            /**
             * <code>optional bool isGeneric = 400 [default = true];</code>
             * @return Whether the isGeneric field is set.
             */
            @Override
            public boolean hasIsGeneric() {
                return ((bitField0_ & 0x00000008) != 0);
            }
            /**
             * <code>optional bool isGeneric = 400 [default = true];</code>
             * @return The isGeneric.
             */
            @Override
            public boolean getIsGeneric() {
                return isGeneric_;
            }
            /**
             * <code>optional bool isGeneric = 400 [default = true];</code>
             * @param value The isGeneric to set.
             * @return This builder for chaining.
             */
            public Builder setIsGeneric(boolean value) {
                // Setting false still sets bit 0x8, so the value is written explicitly and
                // differs, under equals, from a message where the field is unset.
                bitField0_ |= 0x00000008;
                isGeneric_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool isGeneric = 400 [default = true];</code>
             * @return This builder for chaining.
             */
            public Builder clearIsGeneric() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Resets to true, the declared default, not to false.
                isGeneric_ = true;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:VivadoViewRequest)
        }

        // @@protoc_insertion_point(class_scope:VivadoViewRequest)
        private static final VivadoViewRequest DEFAULT_INSTANCE;
        static {
            // Created with the no-arg constructor, so every field holds its default and no
            // presence bit is set; newBuilder, toBuilder and getDefaultInstance all rely on this
            // single shared instance.
            DEFAULT_INSTANCE = new VivadoViewRequest();
        }

        public static VivadoViewRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser for this type. parsePartialFrom builds a message straight from the stream
         * and skips the required-field check; the parseFrom methods inherited from AbstractParser
         * add that check.
         */
        @Deprecated public static final Parser<VivadoViewRequest>
                PARSER = new AbstractParser<VivadoViewRequest>() {
            @Override
            public VivadoViewRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new VivadoViewRequest(input, extensionRegistry);
            }
        };

        /**
         * Preferred accessor for PARSER, which is public but marked deprecated for direct use.
         */
        public static Parser<VivadoViewRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<VivadoViewRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public VivadoViewRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by VivadoView and its Builder. For the container field it offers both
     * getContainer and getContainerOrBuilder; the latter can return a live nested builder when
     * read from a Builder.
     */
    public interface VivadoViewOrBuilder extends
            // @@protoc_insertion_point(interface_extends:VivadoView)
            MessageOrBuilder {

        /**
         * <code>required string projectUid = 100;</code>
         * @return Whether the projectUid field is set.
         */
        boolean hasProjectUid();
        /**
         * <code>required string projectUid = 100;</code>
         * @return The projectUid.
         */
        String getProjectUid();
        /**
         * <code>required string projectUid = 100;</code>
         * @return The bytes for projectUid.
         */
        ByteString
        getProjectUidBytes();

        /**
         * <code>required string uid = 200;</code>
         * @return Whether the uid field is set.
         */
        boolean hasUid();
        /**
         * <code>required string uid = 200;</code>
         * @return The uid.
         */
        String getUid();
        /**
         * <code>required string uid = 200;</code>
         * @return The bytes for uid.
         */
        ByteString
        getUidBytes();

        /**
         * <code>required uint32 hashCode = 300;</code>
         * @return Whether the hashCode field is set.
         */
        boolean hasHashCode();
        /**
         * <code>required uint32 hashCode = 300;</code>
         * @return The hashCode.
         */
        int getHashCode();

        /**
         * <code>required .VivadoViewType viewType = 400;</code>
         * @return Whether the viewType field is set.
         */
        boolean hasViewType();
        /**
         * <code>required .VivadoViewType viewType = 400;</code>
         * @return The viewType.
         */
        VivadoViewTypeProtobuf.VivadoViewType getViewType();

        /**
         * <code>required string viewTitle = 500;</code>
         * @return Whether the viewTitle field is set.
         */
        boolean hasViewTitle();
        /**
         * <code>required string viewTitle = 500;</code>
         * @return The viewTitle.
         */
        String getViewTitle();
        /**
         * <code>required string viewTitle = 500;</code>
         * @return The bytes for viewTitle.
         */
        ByteString
        getViewTitleBytes();

        /**
         * <code>optional string vivadoResourceName = 600;</code>
         * @return Whether the vivadoResourceName field is set.
         */
        boolean hasVivadoResourceName();
        /**
         * <code>optional string vivadoResourceName = 600;</code>
         * @return The vivadoResourceName.
         */
        String getVivadoResourceName();
        /**
         * <code>optional string vivadoResourceName = 600;</code>
         * @return The bytes for vivadoResourceName.
         */
        ByteString
        getVivadoResourceNameBytes();

        /**
         * <code>required .GenericContainer container = 700;</code>
         * @return Whether the container field is set.
         */
        boolean hasContainer();
        /**
         * <code>required .GenericContainer container = 700;</code>
         * @return The container.
         */
        HGenericGui.GenericContainer getContainer();
        /**
         * <code>required .GenericContainer container = 700;</code>
         */
        HGenericGui.GenericContainerOrBuilder getContainerOrBuilder();

        /**
         * <code>optional string metadata = 2000;</code>
         * @return Whether the metadata field is set.
         */
        boolean hasMetadata();
        /**
         * <code>optional string metadata = 2000;</code>
         * @return The metadata.
         */
        String getMetadata();
        /**
         * <code>optional string metadata = 2000;</code>
         * @return The bytes for metadata.
         */
        ByteString
        getMetadataBytes();
    }
    /**
     * Protobuf type {@code VivadoView}
     */
    public  static final class VivadoView extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:VivadoView)
            VivadoViewOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use VivadoView.newBuilder() to construct.
        private VivadoView(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * hashCode_ is left at Java's default 0 and container_ at null; getContainer maps null to
         * the GenericContainer default instance.
         */
        private VivadoView() {
            projectUid_ = "";
            uid_ = "";
            viewType_ = 0;
            viewTitle_ = "";
            vivadoResourceName_ = "";
            metadata_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parses a VivadoView by looping over tags until end of input, using the same
         * unknown-field and partial-message handling as the request parser; it adds a 32-bit
         * unsigned field and a nested message.
         */
        private VivadoView(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 802 is 100 × 8 + 2, projectUid as raw bytes, decoded lazily by
                        // getProjectUid.
                        case 802: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            projectUid_ = bs;
                            break;
                        }
                        // Tag 1602 is 200 × 8 + 2, the uid string.
                        case 1602: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            uid_ = bs;
                            break;
                        }
                        // Tag 2400 is 300 × 8 + 0. readUInt32 returns the unsigned value in a Java
                        // int, so values above 2147483647 appear negative; 4294967295 on the wire
                        // reads as -1.
                        case 2400: {
                            bitField0_ |= 0x00000004;
                            hashCode_ = input.readUInt32();
                            break;
                        }
                        // Tag 3200 is 400 × 8 + 0, viewType; an unrecognised enum number goes to
                        // unknownFields under 400 and leaves bit 0x8 clear, so isInitialized then
                        // fails.
                        case 3200: {
                            int rawValue = input.readEnum();
                            @SuppressWarnings("deprecation")
                            VivadoViewTypeProtobuf.VivadoViewType value = VivadoViewTypeProtobuf.VivadoViewType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(400, rawValue);
                            } else {
                                bitField0_ |= 0x00000008;
                                viewType_ = rawValue;
                            }
                            break;
                        }
                        // Tag 4002 is 500 × 8 + 2 for viewTitle; tag 4802 below is 600 × 8 + 2 for
                        // vivadoResourceName.
                        case 4002: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            viewTitle_ = bs;
                            break;
                        }
                        case 4802: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            vivadoResourceName_ = bs;
                            break;
                        }
                        // Tag 5602 is 700 × 8 + 2, the embedded container. If a container was
                        // already read, the new one is merged into it rather than replacing it: a
                        // first occurrence setting one field and a second setting another yield a
                        // container with both.
                        case 5602: {
                            HGenericGui.GenericContainer.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000040) != 0)) {
                                subBuilder = container_.toBuilder();
                            }
                            container_ = input.readMessage(HGenericGui.GenericContainer.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(container_);
                                container_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        // Tag 16002 is 2000 × 8 + 2 for metadata; at 16002 it is still below
                        // 16384, so the tag varint takes 2 bytes.
                        case 16002: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000080;
                            metadata_ = bs;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return VegaVivadoViewProtobuf.internal_static_VivadoView_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VegaVivadoViewProtobuf.internal_static_VivadoView_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VivadoView.class, Builder.class);
        }

        /**
         * Presence bits: 0x1 projectUid, 0x2 uid, 0x4 hashCode, 0x8 viewType, 0x10 viewTitle, 0x20
         * vivadoResourceName, 0x40 container, 0x80 metadata.
         */
        private int bitField0_;
        public static final int PROJECTUID_FIELD_NUMBER = 100;
        private volatile Object projectUid_;
        /**
         * <code>required string projectUid = 100;</code>
         * @return Whether the projectUid field is set.
         */
        @Override
        public boolean hasProjectUid() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>required string projectUid = 100;</code>
         * @return The projectUid.
         */
        @Override
        public String getProjectUid() {
            Object ref = projectUid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    projectUid_ = s;
                }
                return s;
            }
        }
        /**
         * <code>required string projectUid = 100;</code>
         * @return The bytes for projectUid.
         */
        @Override
        public ByteString
        getProjectUidBytes() {
            Object ref = projectUid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                projectUid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int UID_FIELD_NUMBER = 200;
        private volatile Object uid_;
        /**
         * <code>required string uid = 200;</code>
         * @return Whether the uid field is set.
         */
        @Override
        public boolean hasUid() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>required string uid = 200;</code>
         * @return The uid.
         */
        @Override
        public String getUid() {
            // Decodes uid from bytes on first use and caches the String only when the bytes are
            // valid UTF-8.
            Object ref = uid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    uid_ = s;
                }
                return s;
            }
        }
        /**
         * <code>required string uid = 200;</code>
         * @return The bytes for uid.
         */
        @Override
        public ByteString
        getUidBytes() {
            Object ref = uid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                uid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int HASHCODE_FIELD_NUMBER = 300;
        /**
         * Holds the message field named hashCode; getHashCode returns this stored number, while
         * hashCode() computes the Java hash of the whole message. The two are unrelated, although
         * hashCode() mixes this field in when it is present.
         */
        private int hashCode_;
        /**
         * <code>required uint32 hashCode = 300;</code>
         * @return Whether the hashCode field is set.
         */
        @Override
        public boolean hasHashCode() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>required uint32 hashCode = 300;</code>
         * @return The hashCode.
         */
        @Override
        public int getHashCode() {
            return hashCode_;
        }

        public static final int VIEWTYPE_FIELD_NUMBER = 400;
        private int viewType_;
        /**
         * <code>required .VivadoViewType viewType = 400;</code>
         * @return Whether the viewType field is set.
         */
        @Override public boolean hasViewType() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>required .VivadoViewType viewType = 400;</code>
         * @return The viewType.
         */
        @Override public VivadoViewTypeProtobuf.VivadoViewType getViewType() {
            // Maps the stored viewType number to its enum constant; an unset field looks up the
            // stored 0, and any number without a constant yields UNKNOWN_VIVADO_VIEW_TYPE.
            @SuppressWarnings("deprecation")
            VivadoViewTypeProtobuf.VivadoViewType result = VivadoViewTypeProtobuf.VivadoViewType.valueOf(viewType_);
            return result == null ? VivadoViewTypeProtobuf.VivadoViewType.UNKNOWN_VIVADO_VIEW_TYPE : result;
        }

        public static final int VIEWTITLE_FIELD_NUMBER = 500;
        private volatile Object viewTitle_;
        /**
         * <code>required string viewTitle = 500;</code>
         * @return Whether the viewTitle field is set.
         */
        @Override
        public boolean hasViewTitle() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>required string viewTitle = 500;</code>
         * @return The viewTitle.
         */
        @Override
        public String getViewTitle() {
            // viewTitle uses the lazy UTF-8 decode and cache; it is required, so a message without
            // it fails isInitialized.
            Object ref = viewTitle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    viewTitle_ = s;
                }
                return s;
            }
        }
        /**
         * <code>required string viewTitle = 500;</code>
         * @return The bytes for viewTitle.
         */
        @Override
        public ByteString
        getViewTitleBytes() {
            Object ref = viewTitle_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                viewTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VIVADORESOURCENAME_FIELD_NUMBER = 600;
        private volatile Object vivadoResourceName_;
        /**
         * <code>optional string vivadoResourceName = 600;</code>
         * @return Whether the vivadoResourceName field is set.
         */
        @Override
        public boolean hasVivadoResourceName() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * <code>optional string vivadoResourceName = 600;</code>
         * @return The vivadoResourceName.
         */
        @Override
        public String getVivadoResourceName() {
            // vivadoResourceName is optional; when absent the getter returns the empty string set
            // by the constructor.
            Object ref = vivadoResourceName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    vivadoResourceName_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string vivadoResourceName = 600;</code>
         * @return The bytes for vivadoResourceName.
         */
        @Override
        public ByteString
        getVivadoResourceNameBytes() {
            Object ref = vivadoResourceName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                vivadoResourceName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CONTAINER_FIELD_NUMBER = 700;
        private HGenericGui.GenericContainer container_;
        /**
         * <code>required .GenericContainer container = 700;</code>
         * @return Whether the container field is set.
         */
        @Override
        public boolean hasContainer() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * <code>required .GenericContainer container = 700;</code>
         * @return The container.
         */
        @Override
        public HGenericGui.GenericContainer getContainer() {
            // Never returns null: an absent container yields GenericContainer's default instance,
            // so callers must use hasContainer to tell absent from empty.
            return container_ == null ? HGenericGui.GenericContainer.getDefaultInstance() : container_;
        }
        /**
         * <code>required .GenericContainer container = 700;</code>
         */
        @Override
        public HGenericGui.GenericContainerOrBuilder getContainerOrBuilder() {
            return container_ == null ? HGenericGui.GenericContainer.getDefaultInstance() : container_;
        }

        public static final int METADATA_FIELD_NUMBER = 2000;
        private volatile Object metadata_;
        /**
         * <code>optional string metadata = 2000;</code>
         * @return Whether the metadata field is set.
         */
        @Override
        public boolean hasMetadata() {
            return ((bitField0_ & 0x00000080) != 0);
        }
        /**
         * <code>optional string metadata = 2000;</code>
         * @return The metadata.
         */
        @Override
        public String getMetadata() {
            // metadata is optional and follows the same String-or-ByteString caching as the other
            // text fields.
            Object ref = metadata_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    metadata_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string metadata = 2000;</code>
         * @return The bytes for metadata.
         */
        @Override
        public ByteString
        getMetadataBytes() {
            Object ref = metadata_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                metadata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Six fields are required: projectUid, uid, hashCode, viewType, viewTitle and
            // container. vivadoResourceName and metadata may be absent.
            if (!hasProjectUid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasHashCode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasViewType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasViewTitle()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasContainer()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // The nested container must itself pass isInitialized, so a missing required field
            // inside it makes this whole message uninitialized.
            if (!getContainer().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                GeneratedMessageV3.writeString(output, 100, projectUid_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                GeneratedMessageV3.writeString(output, 200, uid_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                // writeUInt32 encodes the int as unsigned, so a negative value such as -1 is
                // written as 4294967295 in a 5-byte varint rather than as a 10-byte negative
                // number.
                output.writeUInt32(300, hashCode_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeEnum(400, viewType_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                GeneratedMessageV3.writeString(output, 500, viewTitle_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                GeneratedMessageV3.writeString(output, 600, vivadoResourceName_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                // writeMessage emits the tag, the container's length and then its bytes; the
                // length comes from the container's own cached getSerializedSize.
                output.writeMessage(700, getContainer());
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                GeneratedMessageV3.writeString(output, 2000, metadata_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Memoized like the request's size. Example: hashCode 1 adds 3 bytes (2 for tag 2400,
            // 1 for the value); hashCode -1 adds 7 (2 plus 5, since it is sized as unsigned).
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += GeneratedMessageV3.computeStringSize(100, projectUid_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += GeneratedMessageV3.computeStringSize(200, uid_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream
                        .computeUInt32Size(300, hashCode_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream
                        .computeEnumSize(400, viewType_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += GeneratedMessageV3.computeStringSize(500, viewTitle_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += GeneratedMessageV3.computeStringSize(600, vivadoResourceName_);
            }
            // Includes the 2-byte tag 5602, the length varint and the container's own serialized
            // size.
            if (((bitField0_ & 0x00000040) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(700, getContainer());
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                size += GeneratedMessageV3.computeStringSize(2000, metadata_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares presence and value field by field, the nested container by its own equals, then
         * the unknown fields; viewType is compared by stored number.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof VivadoView)) {
                return super.equals(obj);
            }
            VivadoView other = (VivadoView) obj;

            if (hasProjectUid() != other.hasProjectUid()) {
                return false;
            }
            if (hasProjectUid()) {
                if (!getProjectUid()
                        .equals(other.getProjectUid())) {
                    return false;
                }
            }
            if (hasUid() != other.hasUid()) {
                return false;
            }
            if (hasUid()) {
                if (!getUid()
                        .equals(other.getUid())) {
                    return false;
                }
            }
            if (hasHashCode() != other.hasHashCode()) {
                return false;
            }
            if (hasHashCode()) {
                if (getHashCode()
                        != other.getHashCode()) {
                    return false;
                }
            }
            if (hasViewType() != other.hasViewType()) {
                return false;
            }
            if (hasViewType()) {
                if (viewType_ != other.viewType_) {
                    return false;
                }
            }
            if (hasViewTitle() != other.hasViewTitle()) {
                return false;
            }
            if (hasViewTitle()) {
                if (!getViewTitle()
                        .equals(other.getViewTitle())) {
                    return false;
                }
            }
            if (hasVivadoResourceName() != other.hasVivadoResourceName()) {
                return false;
            }
            if (hasVivadoResourceName()) {
                if (!getVivadoResourceName()
                        .equals(other.getVivadoResourceName())) {
                    return false;
                }
            }
            if (hasContainer() != other.hasContainer()) {
                return false;
            }
            if (hasContainer()) {
                if (!getContainer()
                        .equals(other.getContainer())) {
                    return false;
                }
            }
            if (hasMetadata() != other.hasMetadata()) {
                return false;
            }
            if (hasMetadata()) {
                if (!getMetadata()
                        .equals(other.getMetadata())) {
                    return false;
                }
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Cached after the first call; each present field adds its field number and value hash in
         * field order, and getHashCode contributes the stored number itself as the value hash.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasProjectUid()) {
                hash = (37 * hash) + PROJECTUID_FIELD_NUMBER;
                hash = (53 * hash) + getProjectUid().hashCode();
            }
            if (hasUid()) {
                hash = (37 * hash) + UID_FIELD_NUMBER;
                hash = (53 * hash) + getUid().hashCode();
            }
            if (hasHashCode()) {
                hash = (37 * hash) + HASHCODE_FIELD_NUMBER;
                hash = (53 * hash) + getHashCode();
            }
            if (hasViewType()) {
                hash = (37 * hash) + VIEWTYPE_FIELD_NUMBER;
                hash = (53 * hash) + viewType_;
            }
            if (hasViewTitle()) {
                hash = (37 * hash) + VIEWTITLE_FIELD_NUMBER;
                hash = (53 * hash) + getViewTitle().hashCode();
            }
            if (hasVivadoResourceName()) {
                hash = (37 * hash) + VIVADORESOURCENAME_FIELD_NUMBER;
                hash = (53 * hash) + getVivadoResourceName().hashCode();
            }
            if (hasContainer()) {
                hash = (37 * hash) + CONTAINER_FIELD_NUMBER;
                hash = (53 * hash) + getContainer().hashCode();
            }
            if (hasMetadata()) {
                hash = (37 * hash) + METADATA_FIELD_NUMBER;
                hash = (53 * hash) + getMetadata().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Parsing through these overloads throws when any of the six required fields is absent or
         * the container is itself uninitialized.
         */
        public static VivadoView parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static VivadoView parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static VivadoView parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static VivadoView parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static VivadoView parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static VivadoView parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static VivadoView parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static VivadoView parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static VivadoView parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static VivadoView parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static VivadoView parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static VivadoView parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(VivadoView prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // A non-default message is copied into a new builder; because mergeFrom goes through
            // mergeContainer, the builder gets the container as a whole message, not a nested
            // builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code VivadoView}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:VivadoView)
                VivadoViewOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return VegaVivadoViewProtobuf.internal_static_VivadoView_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return VegaVivadoViewProtobuf.internal_static_VivadoView_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                VivadoView.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the library-wide alwaysUseFieldBuilders flag is set, the nested container
             * builder is created up front, so the builder starts in nested-builder mode.
             */
            private void maybeForceBuilderInitialization() {
                if (VivadoView.alwaysUseFieldBuilders) {
                    getContainerFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                // Resets every field to the message defaults and clears all eight presence bits.
                // The container is dropped directly in plain mode, or through the nested builder's
                // clear when one exists.
                super.clear();
                projectUid_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                uid_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                hashCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                viewType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                viewTitle_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                vivadoResourceName_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                if (containerBuilder_ == null) {
                    container_ = null;
                } else {
                    containerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                metadata_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return VegaVivadoViewProtobuf.internal_static_VivadoView_descriptor;
            }

            @Override
            public VivadoView getDefaultInstanceForType() {
                return VivadoView.getDefaultInstance();
            }

            @Override
            public VivadoView build() {
                // Throws UninitializedMessageException if any required field, or a required field
                // inside the container, is missing.
                VivadoView result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public VivadoView buildPartial() {
                // Copies values and rebuilds presence bits. hashCode_ is copied only when bit 0x4
                // is set, so an unset field leaves the result at Java's default 0. Every other
                // scalar is copied unconditionally.
                VivadoView result = new VivadoView(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.projectUid_ = projectUid_;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.uid_ = uid_;
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.hashCode_ = hashCode_;
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.viewType_ = viewType_;
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.viewTitle_ = viewTitle_;
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.vivadoResourceName_ = vivadoResourceName_;
                // In nested-builder mode the container is taken from containerBuilder_.build();
                // otherwise the stored message reference is shared as is. When bit 0x40 is clear,
                // the result's container_ stays null.
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    if (containerBuilder_ == null) {
                        result.container_ = container_;
                    } else {
                        result.container_ = containerBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000040;
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.metadata_ = metadata_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof VivadoView) {
                    return mergeFrom((VivadoView)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(VivadoView other) {
                // Returns early for the default instance; otherwise text fields overwrite by
                // reference, hashCode and viewType go through their setters, and the container is
                // merged into any existing one instead of replaced.
                if (other == VivadoView.getDefaultInstance()) return this;
                if (other.hasProjectUid()) {
                    bitField0_ |= 0x00000001;
                    projectUid_ = other.projectUid_;
                    onChanged();
                }
                if (other.hasUid()) {
                    bitField0_ |= 0x00000002;
                    uid_ = other.uid_;
                    onChanged();
                }
                if (other.hasHashCode()) {
                    setHashCode(other.getHashCode());
                }
                if (other.hasViewType()) {
                    setViewType(other.getViewType());
                }
                if (other.hasViewTitle()) {
                    bitField0_ |= 0x00000010;
                    viewTitle_ = other.viewTitle_;
                    onChanged();
                }
                if (other.hasVivadoResourceName()) {
                    bitField0_ |= 0x00000020;
                    vivadoResourceName_ = other.vivadoResourceName_;
                    onChanged();
                }
                if (other.hasContainer()) {
                    // Goes through mergeContainer, so the fields of other's container layer onto
                    // this builder's container rather than wiping it.
                    mergeContainer(other.getContainer());
                }
                if (other.hasMetadata()) {
                    bitField0_ |= 0x00000080;
                    metadata_ = other.metadata_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Same required set as the message check, re-evaluated on each call because the
             * builder can change.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasProjectUid()) {
                    return false;
                }
                if (!hasUid()) {
                    return false;
                }
                if (!hasHashCode()) {
                    return false;
                }
                if (!hasViewType()) {
                    return false;
                }
                if (!hasViewTitle()) {
                    return false;
                }
                if (!hasContainer()) {
                    return false;
                }
                if (!getContainer().isInitialized()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stream merge: fields read before a parse error are still merged in the finally
                // block before the exception propagates.
                VivadoView parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VivadoView) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Same bit layout as the message's bitField0_, 0x1 through 0x80 in field order.
             */
            private int bitField0_;

            private Object projectUid_ = "";
            /**
             * <code>required string projectUid = 100;</code>
             * @return Whether the projectUid field is set.
             */
            public boolean hasProjectUid() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            /**
             * <code>required string projectUid = 100;</code>
             * @return The projectUid.
             */
            public String getProjectUid() {
                Object ref = projectUid_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        projectUid_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>required string projectUid = 100;</code>
             * @return The bytes for projectUid.
             */
            public ByteString
            getProjectUidBytes() {
                Object ref = projectUid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    projectUid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>required string projectUid = 100;</code>
             * @param value The projectUid to set.
             * @return This builder for chaining.
             */
            public Builder setProjectUid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                projectUid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required string projectUid = 100;</code>
             * @return This builder for chaining.
             */
            public Builder clearProjectUid() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Resets to the default's empty string and clears bit 0x1; the message then fails
                // build until projectUid is set again.
                projectUid_ = getDefaultInstance().getProjectUid();
                onChanged();
                return this;
            }
            /**
             * <code>required string projectUid = 100;</code>
             * @param value The bytes for projectUid to set.
             * @return This builder for chaining.
             */
            public Builder setProjectUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                projectUid_ = value;
                onChanged();
                return this;
            }

            private Object uid_ = "";
            /**
             * <code>required string uid = 200;</code>
             * @return Whether the uid field is set.
             */
            public boolean hasUid() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            /**
             * <code>required string uid = 200;</code>
             * @return The uid.
             */
            public String getUid() {
                Object ref = uid_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        uid_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>required string uid = 200;</code>
             * @return The bytes for uid.
             */
            public ByteString
            getUidBytes() {
                Object ref = uid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    uid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>required string uid = 200;</code>
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(
                    String value) {
                // Rejects null; an empty string is accepted and sets bit 0x2, which satisfies the
                // required check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                uid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required string uid = 200;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                bitField0_ = (bitField0_ & ~0x00000002);
                uid_ = getDefaultInstance().getUid();
                onChanged();
                return this;
            }
            /**
             * <code>required string uid = 200;</code>
             * @param value The bytes for uid to set.
             * @return This builder for chaining.
             */
            public Builder setUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                uid_ = value;
                onChanged();
                return this;
            }

            /**
             * Java int holding a 32-bit unsigned value; a negative int here stands for a value of
             * 2^31 or more on the wire.
             */
            private int hashCode_ ;
            /**
             * <code>required uint32 hashCode = 300;</code>
             * @return Whether the hashCode field is set.
             */
            @Override
            public boolean hasHashCode() {
                return ((bitField0_ & 0x00000004) != 0);
            }
            /**
             * <code>required uint32 hashCode = 300;</code>
             * @return The hashCode.
             */
            @Override
            public int getHashCode() {
                return hashCode_;
            }
            /**
             * <code>required uint32 hashCode = 300;</code>
             * @param value The hashCode to set.
             * @return This builder for chaining.
             */
            public Builder setHashCode(int value) {
                // Any int is accepted, including negative ones, which serialise as large unsigned
                // values; setting 0 still sets bit 0x4 and satisfies the required check.
                bitField0_ |= 0x00000004;
                hashCode_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required uint32 hashCode = 300;</code>
             * @return This builder for chaining.
             */
            public Builder clearHashCode() {
                bitField0_ = (bitField0_ & ~0x00000004);
                hashCode_ = 0;
                onChanged();
                return this;
            }

            private int viewType_ = 0;
            /**
             * <code>required .VivadoViewType viewType = 400;</code>
             * @return Whether the viewType field is set.
             */
            @Override public boolean hasViewType() {
                return ((bitField0_ & 0x00000008) != 0);
            }
            /**
             * <code>required .VivadoViewType viewType = 400;</code>
             * @return The viewType.
             */
            @Override
            public VivadoViewTypeProtobuf.VivadoViewType getViewType() {
                @SuppressWarnings("deprecation")
                VivadoViewTypeProtobuf.VivadoViewType result = VivadoViewTypeProtobuf.VivadoViewType.valueOf(viewType_);
                return result == null ? VivadoViewTypeProtobuf.VivadoViewType.UNKNOWN_VIVADO_VIEW_TYPE : result;
            }
            /**
             * <code>required .VivadoViewType viewType = 400;</code>
             * @param value The viewType to set.
             * @return This builder for chaining.
             */
            public Builder setViewType(VivadoViewTypeProtobuf.VivadoViewType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                // Stores the enum's wire number and sets bit 0x8; null is rejected above.
                viewType_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>required .VivadoViewType viewType = 400;</code>
             * @return This builder for chaining.
             */
            public Builder clearViewType() {
                bitField0_ = (bitField0_ & ~0x00000008);
                viewType_ = 0;
                onChanged();
                return this;
            }

            private Object viewTitle_ = "";
            /**
             * <code>required string viewTitle = 500;</code>
             * @return Whether the viewTitle field is set.
             */
            public boolean hasViewTitle() {
                return ((bitField0_ & 0x00000010) != 0);
            }
            /**
             * <code>required string viewTitle = 500;</code>
             * @return The viewTitle.
             */
            public String getViewTitle() {
                Object ref = viewTitle_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        viewTitle_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>required string viewTitle = 500;</code>
             * @return The bytes for viewTitle.
             */
            public ByteString
            getViewTitleBytes() {
                Object ref = viewTitle_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    viewTitle_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>required string viewTitle = 500;</code>
             * @param value The viewTitle to set.
             * @return This builder for chaining.
             */
            public Builder setViewTitle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // viewTitle is required; an empty string sets bit 0x10 and passes isInitialized.
                bitField0_ |= 0x00000010;
                viewTitle_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required string viewTitle = 500;</code>
             * @return This builder for chaining.
             */
            public Builder clearViewTitle() {
                bitField0_ = (bitField0_ & ~0x00000010);
                viewTitle_ = getDefaultInstance().getViewTitle();
                onChanged();
                return this;
            }
            /**
             * <code>required string viewTitle = 500;</code>
             * @param value The bytes for viewTitle to set.
             * @return This builder for chaining.
             */
            public Builder setViewTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                viewTitle_ = value;
                onChanged();
                return this;
            }

            private Object vivadoResourceName_ = "";
            /**
             * <code>optional string vivadoResourceName = 600;</code>
             * @return Whether the vivadoResourceName field is set.
             */
            public boolean hasVivadoResourceName() {
                return ((bitField0_ & 0x00000020) != 0);
            }
            /**
             * <code>optional string vivadoResourceName = 600;</code>
             * @return The vivadoResourceName.
             */
            public String getVivadoResourceName() {
                Object ref = vivadoResourceName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        vivadoResourceName_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string vivadoResourceName = 600;</code>
             * @return The bytes for vivadoResourceName.
             */
            public ByteString
            getVivadoResourceNameBytes() {
                Object ref = vivadoResourceName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    vivadoResourceName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string vivadoResourceName = 600;</code>
             * @param value The vivadoResourceName to set.
             * @return This builder for chaining.
             */
            public Builder setVivadoResourceName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // vivadoResourceName is optional; setting it only adds it to writeTo and the size
                // computation.
                bitField0_ |= 0x00000020;
                vivadoResourceName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string vivadoResourceName = 600;</code>
             * @return This builder for chaining.
             */
            public Builder clearVivadoResourceName() {
                bitField0_ = (bitField0_ & ~0x00000020);
                vivadoResourceName_ = getDefaultInstance().getVivadoResourceName();
                onChanged();
                return this;
            }
            /**
             * <code>optional string vivadoResourceName = 600;</code>
             * @param value The bytes for vivadoResourceName to set.
             * @return This builder for chaining.
             */
            public Builder setVivadoResourceNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                vivadoResourceName_ = value;
                onChanged();
                return this;
            }

            /**
             * The container lives in one of two places: container_ while no nested builder exists,
             * or containerBuilder_ once getContainerFieldBuilder has created one; at that point
             * container_ is set to null, so the two never both hold a value.
             */
            private HGenericGui.GenericContainer container_;
            private SingleFieldBuilderV3<
                    HGenericGui.GenericContainer, HGenericGui.GenericContainer.Builder, HGenericGui.GenericContainerOrBuilder> containerBuilder_;
            /**
             * <code>required .GenericContainer container = 700;</code>
             * @return Whether the container field is set.
             */
            public boolean hasContainer() {
                return ((bitField0_ & 0x00000040) != 0);
            }
            /**
             * <code>required .GenericContainer container = 700;</code>
             * @return The container.
             */
            public HGenericGui.GenericContainer getContainer() {
                // Reads from whichever store is active and never returns null; with nothing set it
                // returns the default GenericContainer.
                if (containerBuilder_ == null) {
                    return container_ == null ? HGenericGui.GenericContainer.getDefaultInstance() : container_;
                } else {
                    return containerBuilder_.getMessage();
                }
            }
            /**
             * <code>required .GenericContainer container = 700;</code>
             */
            public Builder setContainer(HGenericGui.GenericContainer value) {
                // In plain mode null is rejected here; in builder mode the value goes to the
                // nested builder. Either way bit 0x40 is set.
                if (containerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    container_ = value;
                    onChanged();
                } else {
                    containerBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>required .GenericContainer container = 700;</code>
             */
            public Builder setContainer(
                    HGenericGui.GenericContainer.Builder builderForValue) {
                if (containerBuilder_ == null) {
                    // Calls build on the given builder, so an incomplete nested container throws
                    // here instead of being stored.
                    container_ = builderForValue.build();
                    onChanged();
                } else {
                    containerBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>required .GenericContainer container = 700;</code>
             */
            public Builder mergeContainer(HGenericGui.GenericContainer value) {
                // Merges into an existing container only when one is present and not the shared
                // default; otherwise value is stored as is. Example: with a set container holding
                // field A, merging one holding field B yields a container with both A and B.
                if (containerBuilder_ == null) {
                    if (((bitField0_ & 0x00000040) != 0) &&
                            container_ != null &&
                            container_ != HGenericGui.GenericContainer.getDefaultInstance()) {
                        container_ = HGenericGui.GenericContainer.newBuilder(container_).mergeFrom(value).buildPartial();
                    } else {
                        container_ = value;
                    }
                    onChanged();
                } else {
                    containerBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>required .GenericContainer container = 700;</code>
             */
            public Builder clearContainer() {
                // Drops the container in either mode and clears bit 0x40; since the field is
                // required, build then fails.
                if (containerBuilder_ == null) {
                    container_ = null;
                    onChanged();
                } else {
                    containerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }
            /**
             * <code>required .GenericContainer container = 700;</code>
             */
            public HGenericGui.GenericContainer.Builder getContainerBuilder() {
                // Sets bit 0x40 before returning the nested builder, so merely asking for it marks
                // the container present even if nothing is edited. It also switches this builder
                // into nested-builder mode for good.
                bitField0_ |= 0x00000040;
                onChanged();
                return getContainerFieldBuilder().getBuilder();
            }
            /**
             * <code>required .GenericContainer container = 700;</code>
             */
            public HGenericGui.GenericContainerOrBuilder getContainerOrBuilder() {
                // Returns a live view of the nested builder when one exists, so reads reflect
                // later edits; otherwise the stored message or the default.
                if (containerBuilder_ != null) {
                    return containerBuilder_.getMessageOrBuilder();
                } else {
                    return container_ == null ?
                            HGenericGui.GenericContainer.getDefaultInstance() : container_;
                }
            }
            /**
             * <code>required .GenericContainer container = 700;</code>
             */
            private SingleFieldBuilderV3<
                    HGenericGui.GenericContainer, HGenericGui.GenericContainer.Builder, HGenericGui.GenericContainerOrBuilder>
            getContainerFieldBuilder() {
                // Created on first use, seeded with the current container, linked to this builder
                // as parent so nested edits trigger onChanged, and given isClean so it starts in
                // the same clean state; container_ is then nulled because ownership has moved.
                if (containerBuilder_ == null) {
                    containerBuilder_ = new SingleFieldBuilderV3<
                            HGenericGui.GenericContainer, HGenericGui.GenericContainer.Builder, HGenericGui.GenericContainerOrBuilder>(
                            getContainer(),
                            getParentForChildren(),
                            isClean());
                    container_ = null;
                }
                return containerBuilder_;
            }

            private Object metadata_ = "";
            /**
             * <code>optional string metadata = 2000;</code>
             * @return Whether the metadata field is set.
             */
            public boolean hasMetadata() {
                return ((bitField0_ & 0x00000080) != 0);
            }
            /**
             * <code>optional string metadata = 2000;</code>
             * @return The metadata.
             */
            public String getMetadata() {
                Object ref = metadata_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        metadata_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string metadata = 2000;</code>
             * @return The bytes for metadata.
             */
            public ByteString
            getMetadataBytes() {
                Object ref = metadata_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    metadata_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string metadata = 2000;</code>
             * @param value The metadata to set.
             * @return This builder for chaining.
             */
            public Builder setMetadata(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // metadata is optional; setting an empty string still sets bit 0x80, so the field
                // is written with length 0.
                bitField0_ |= 0x00000080;
                metadata_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string metadata = 2000;</code>
             * @return This builder for chaining.
             */
            public Builder clearMetadata() {
                bitField0_ = (bitField0_ & ~0x00000080);
                metadata_ = getDefaultInstance().getMetadata();
                onChanged();
                return this;
            }
            /**
             * <code>optional string metadata = 2000;</code>
             * @param value The bytes for metadata to set.
             * @return This builder for chaining.
             */
            public Builder setMetadataBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                metadata_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:VivadoView)
        }

        // @@protoc_insertion_point(class_scope:VivadoView)
        private static final VivadoView DEFAULT_INSTANCE;
        static {
            // Default VivadoView with no fields set; it fails isInitialized because required
            // fields are absent, but it is still the base for newBuilder and the fallback returned
            // by getDefaultInstanceForType.
            DEFAULT_INSTANCE = new VivadoView();
        }

        public static VivadoView getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated public static final Parser<VivadoView>
                PARSER = new AbstractParser<VivadoView>() {
            @Override
            public VivadoView parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Returns a possibly partial VivadoView straight from the stream; required fields
                // are checked only by the parseFrom wrappers and by build.
                return new VivadoView(input, extensionRegistry);
            }
        };

        public static Parser<VivadoView> parser() {
            return PARSER;
        }

        @Override
        public Parser<VivadoView> getParserForType() {
            return PARSER;
        }

        @Override
        public VivadoView getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of a repeated enum field shared by the response message and its Builder;
     * elements are exposed as enum constants but stored as wire numbers.
     */
    public interface VivadoViewUpdateResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:VivadoViewUpdateResponse)
            MessageOrBuilder {

        /**
         * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
         * @return A list containing the vivadoViewTypes.
         */
        List<VivadoViewTypeProtobuf.VivadoViewType> getVivadoViewTypesList();
        /**
         * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
         * @return The count of vivadoViewTypes.
         */
        int getVivadoViewTypesCount();
        /**
         * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
         * @param index The index of the element to return.
         * @return The vivadoViewTypes at the given index.
         */
        VivadoViewTypeProtobuf.VivadoViewType getVivadoViewTypes(int index);
    }
    /**
     * Protobuf type {@code VivadoViewUpdateResponse}
     */
    public  static final class VivadoViewUpdateResponse extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:VivadoViewUpdateResponse)
            VivadoViewUpdateResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use VivadoViewUpdateResponse.newBuilder() to construct.
        private VivadoViewUpdateResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private VivadoViewUpdateResponse() {
            // Starts with the shared immutable empty list; the parser and the builder both replace
            // it with a fresh ArrayList before adding anything.
            vivadoViewTypes_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        private VivadoViewUpdateResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x1 records whether vivadoViewTypes_ has been replaced by a new ArrayList during
            // this parse, so the shared empty list is never added to and the finally block knows
            // whether to wrap a list.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 800 is 100 × 8 + 0, one element in unpacked form; each element
                        // arrives with its own tag. Unknown numbers go to unknownFields, so they
                        // leave the list and change how the remaining elements are ordered
                        // relative to them on output.
                        case 800: {
                            int rawValue = input.readEnum();
                            @SuppressWarnings("deprecation")
                            VivadoViewTypeProtobuf.VivadoViewType value = VivadoViewTypeProtobuf.VivadoViewType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(100, rawValue);
                            } else {
                                if ((mutable_bitField0_ & 0x00000001) == 0) {
                                    vivadoViewTypes_ = new ArrayList<Integer>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                vivadoViewTypes_.add(rawValue);
                            }
                            break;
                        }
                        // Tag 802 is 100 × 8 + 2, the packed form: a length followed by
                        // back-to-back varints. pushLimit caps reading at that length, so three
                        // one-byte numbers under length 3 yield three elements and the loop stops
                        // at the limit.
                        case 802: {
                            int length = input.readRawVarint32();
                            int oldLimit = input.pushLimit(length);
                            while(input.getBytesUntilLimit() > 0) {
                                int rawValue = input.readEnum();
                                @SuppressWarnings("deprecation")
                                VivadoViewTypeProtobuf.VivadoViewType value = VivadoViewTypeProtobuf.VivadoViewType.valueOf(rawValue);
                                if (value == null) {
                                    unknownFields.mergeVarintField(100, rawValue);
                                } else {
                                    if ((mutable_bitField0_ & 0x00000001) == 0) {
                                        vivadoViewTypes_ = new ArrayList<Integer>();
                                        mutable_bitField0_ |= 0x00000001;
                                    }
                                    vivadoViewTypes_.add(rawValue);
                                }
                            }
                            // Restores the outer limit so parsing continues with the next tag
                            // after the packed block.
                            input.popLimit(oldLimit);
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // The list is wrapped as unmodifiable only if one was created; otherwise the
                // shared empty list stays, and no caller can change the message's list afterwards.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    vivadoViewTypes_ = Collections.unmodifiableList(vivadoViewTypes_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return VegaVivadoViewProtobuf.internal_static_VivadoViewUpdateResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VegaVivadoViewProtobuf.internal_static_VivadoViewUpdateResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VivadoViewUpdateResponse.class, Builder.class);
        }

        public static final int VIVADOVIEWTYPES_FIELD_NUMBER = 100;
        /**
         * Holds raw enum numbers; the converter below turns them into enum constants when read, so
         * a number without a constant comes back as UNKNOWN_VIVADO_VIEW_TYPE rather than null.
         */
        private List<Integer> vivadoViewTypes_;
        private static final Internal.ListAdapter.Converter<
                Integer, VivadoViewTypeProtobuf.VivadoViewType> vivadoViewTypes_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, VivadoViewTypeProtobuf.VivadoViewType>() {
                    @Override
                    public VivadoViewTypeProtobuf.VivadoViewType convert(Integer from) {
                        @SuppressWarnings("deprecation")
                        VivadoViewTypeProtobuf.VivadoViewType result = VivadoViewTypeProtobuf.VivadoViewType.valueOf(from);
                        return result == null ? VivadoViewTypeProtobuf.VivadoViewType.UNKNOWN_VIVADO_VIEW_TYPE : result;
                    }
                };
        /**
         * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
         * @return A list containing the vivadoViewTypes.
         */
        @Override
        public List<VivadoViewTypeProtobuf.VivadoViewType> getVivadoViewTypesList() {
            // Returns a fresh adapter on each call that converts elements as they are read; it
            // reads through to the unmodifiable underlying list rather than copying it.
            return new Internal.ListAdapter<
                    Integer, VivadoViewTypeProtobuf.VivadoViewType>(vivadoViewTypes_, vivadoViewTypes_converter_);
        }
        /**
         * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
         * @return The count of vivadoViewTypes.
         */
        @Override
        public int getVivadoViewTypesCount() {
            return vivadoViewTypes_.size();
        }
        /**
         * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
         * @param index The index of the element to return.
         * @return The vivadoViewTypes at the given index.
         */
        @Override
        public VivadoViewTypeProtobuf.VivadoViewType getVivadoViewTypes(int index) {
            // Converts one element; an index outside 0 to count-1 throws IndexOutOfBoundsException
            // from the list.
            return vivadoViewTypes_converter_.convert(vivadoViewTypes_.get(index));
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // There are no required fields, so the answer is always true once computed.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes every element in unpacked form, each with its own tag 800, whichever form it
            // arrived in; element order is kept.
            for (int i = 0; i < vivadoViewTypes_.size(); i++) {
                output.writeEnum(100, vivadoViewTypes_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            {
                // Sums each element's varint size with no tag, then adds 2 bytes per element for
                // tag 800, which needs two varint bytes. Example: three numbers each below 128
                // give 3 + 2 × 3 = 9 bytes.
                int dataSize = 0;
                for (int i = 0; i < vivadoViewTypes_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeEnumSizeNoTag(vivadoViewTypes_.get(i));
                }
                size += dataSize;
                size += 2 * vivadoViewTypes_.size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof VivadoViewUpdateResponse)) {
                return super.equals(obj);
            }
            VivadoViewUpdateResponse other = (VivadoViewUpdateResponse) obj;

            // Compares the raw number lists element by element, so order and duplicates matter:
            // [1, 2] and [2, 1] are not equal.
            if (!vivadoViewTypes_.equals(other.vivadoViewTypes_)) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // An empty list adds nothing, so an empty response hashes the same as the default
            // instance with matching unknown fields.
            if (getVivadoViewTypesCount() > 0) {
                hash = (37 * hash) + VIVADOVIEWTYPES_FIELD_NUMBER;
                hash = (53 * hash) + vivadoViewTypes_.hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static VivadoViewUpdateResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static VivadoViewUpdateResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static VivadoViewUpdateResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static VivadoViewUpdateResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static VivadoViewUpdateResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static VivadoViewUpdateResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static VivadoViewUpdateResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static VivadoViewUpdateResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static VivadoViewUpdateResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static VivadoViewUpdateResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static VivadoViewUpdateResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static VivadoViewUpdateResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(VivadoViewUpdateResponse prototype) {
            // Copies the prototype's list into a new builder; when the builder is empty the list
            // reference is shared until the first edit copies it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code VivadoViewUpdateResponse}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:VivadoViewUpdateResponse)
                VivadoViewUpdateResponseOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return VegaVivadoViewProtobuf.internal_static_VivadoViewUpdateResponse_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return VegaVivadoViewProtobuf.internal_static_VivadoViewUpdateResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                VivadoViewUpdateResponse.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (VivadoViewUpdateResponse.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                // Goes back to the shared empty list and clears bit 0x1, so the next add first
                // allocates a new list.
                vivadoViewTypes_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return VegaVivadoViewProtobuf.internal_static_VivadoViewUpdateResponse_descriptor;
            }

            @Override
            public VivadoViewUpdateResponse getDefaultInstanceForType() {
                return VivadoViewUpdateResponse.getDefaultInstance();
            }

            @Override
            public VivadoViewUpdateResponse build() {
                VivadoViewUpdateResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public VivadoViewUpdateResponse buildPartial() {
                VivadoViewUpdateResponse result = new VivadoViewUpdateResponse(this);
                int from_bitField0_ = bitField0_;
                // Hands the list to the result as an unmodifiable wrapper and clears bit 0x1, so
                // any later builder edit copies into a fresh ArrayList instead of changing the
                // built message.
                if (((bitField0_ & 0x00000001) != 0)) {
                    vivadoViewTypes_ = Collections.unmodifiableList(vivadoViewTypes_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.vivadoViewTypes_ = vivadoViewTypes_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof VivadoViewUpdateResponse) {
                    return mergeFrom((VivadoViewUpdateResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(VivadoViewUpdateResponse other) {
                if (other == VivadoViewUpdateResponse.getDefaultInstance()) return this;
                // Appends other's elements after this builder's, keeping duplicates. If this
                // builder is empty it adopts other's list reference directly and clears bit 0x1,
                // so the first later edit copies instead of touching other's list.
                if (!other.vivadoViewTypes_.isEmpty()) {
                    if (vivadoViewTypes_.isEmpty()) {
                        vivadoViewTypes_ = other.vivadoViewTypes_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureVivadoViewTypesIsMutable();
                        vivadoViewTypes_.addAll(other.vivadoViewTypes_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Always true because the message has no required fields.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Merges whatever was parsed, even after an error, then rethrows; the elements
                // read before the failure stay in the builder.
                VivadoViewUpdateResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VivadoViewUpdateResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 means vivadoViewTypes_ is a private, modifiable ArrayList owned by this
             * builder.
             */
            private int bitField0_;

            private List<Integer> vivadoViewTypes_ =
                    Collections.emptyList();
            /**
             * Copy-on-write step: while the list may be shared or unmodifiable, it is copied into
             * a new ArrayList before the first change, and the bit then prevents further copies.
             */
            private void ensureVivadoViewTypesIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    vivadoViewTypes_ = new ArrayList<Integer>(vivadoViewTypes_);
                    bitField0_ |= 0x00000001;
                }
            }
            /**
             * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
             * @return A list containing the vivadoViewTypes.
             */
            public List<VivadoViewTypeProtobuf.VivadoViewType> getVivadoViewTypesList() {
                return new Internal.ListAdapter<
                        Integer, VivadoViewTypeProtobuf.VivadoViewType>(vivadoViewTypes_, vivadoViewTypes_converter_);
            }
            /**
             * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
             * @return The count of vivadoViewTypes.
             */
            public int getVivadoViewTypesCount() {
                return vivadoViewTypes_.size();
            }
            /**
             * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
             * @param index The index of the element to return.
             * @return The vivadoViewTypes at the given index.
             */
            public VivadoViewTypeProtobuf.VivadoViewType getVivadoViewTypes(int index) {
                return vivadoViewTypes_converter_.convert(vivadoViewTypes_.get(index));
            }
            /**
             * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
             * @param index The index to set the value at.
             * @param value The vivadoViewTypes to set.
             * @return This builder for chaining.
             */
            public Builder setVivadoViewTypes(
                    int index, VivadoViewTypeProtobuf.VivadoViewType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVivadoViewTypesIsMutable();
                // Replaces the number at index; an index outside the current size throws
                // IndexOutOfBoundsException.
                vivadoViewTypes_.set(index, value.getNumber());
                onChanged();
                return this;
            }
            /**
             * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
             * @param value The vivadoViewTypes to add.
             * @return This builder for chaining.
             */
            public Builder addVivadoViewTypes(VivadoViewTypeProtobuf.VivadoViewType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVivadoViewTypesIsMutable();
                // Appends the enum's wire number; null is rejected before the list is touched.
                vivadoViewTypes_.add(value.getNumber());
                onChanged();
                return this;
            }
            /**
             * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
             * @param values The vivadoViewTypes to add.
             * @return This builder for chaining.
             */
            public Builder addAllVivadoViewTypes(
                    Iterable<? extends VivadoViewTypeProtobuf.VivadoViewType> values) {
                // Appends each value in iteration order; a null element throws
                // NullPointerException at that point, leaving the earlier elements already added.
                ensureVivadoViewTypesIsMutable();
                for (VivadoViewTypeProtobuf.VivadoViewType value : values) {
                    vivadoViewTypes_.add(value.getNumber());
                }
                onChanged();
                return this;
            }
            /**
             * <code>repeated .VivadoViewType vivadoViewTypes = 100;</code>
             * @return This builder for chaining.
             */
            public Builder clearVivadoViewTypes() {
                // Drops all elements by going back to the shared empty list rather than clearing
                // an owned one, which keeps lists already handed to built messages intact.
                vivadoViewTypes_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:VivadoViewUpdateResponse)
        }

        // @@protoc_insertion_point(class_scope:VivadoViewUpdateResponse)
        private static final VivadoViewUpdateResponse DEFAULT_INSTANCE;
        static {
            // The default response has an empty list, so it is also what an empty input parses to,
            // apart from unknown fields.
            DEFAULT_INSTANCE = new VivadoViewUpdateResponse();
        }

        public static VivadoViewUpdateResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated public static final Parser<VivadoViewUpdateResponse>
                PARSER = new AbstractParser<VivadoViewUpdateResponse>() {
            @Override
            public VivadoViewUpdateResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Builds the response straight from the stream; with no required fields, partial
                // and full parsing differ only when an error occurs.
                return new VivadoViewUpdateResponse(input, extensionRegistry);
            }
        };

        public static Parser<VivadoViewUpdateResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<VivadoViewUpdateResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public VivadoViewUpdateResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Schema descriptors and reflection tables for the three message types, filled once by the
     * static initializer below and read by each message's getDescriptor and
     * internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor
            internal_static_VivadoViewRequest_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_VivadoViewRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_VivadoView_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_VivadoView_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_VivadoViewUpdateResponse_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_VivadoViewUpdateResponse_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file descriptor that the assigner stored during static initialization.
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized schema for this file, split across concatenated literals. It must stay
        // byte-exact, because internalBuildGeneratedFileFrom parses it and the message-type
        // indices and accessor-name tables below depend on what it defines.
        String[] descriptorData = {
                "\n\034VegaVivadoViewProtobuf.proto\032\021HGenericG" +
                        "ui.proto\032\027VegaEmptyProtobuf.proto\032\034Vivado" +
                        "ViewTypeProtobuf.proto\"\177\n\021VivadoViewRequ" +
                        "est\022\022\n\nprojectUid\030d \002(\t\022\022\n\tdesignUid\030\310\001 " +
                        "\001(\t\022(\n\016vivadoViewType\030\254\002 \002(\0162\017.VivadoView" +
                        "Type\022\030\n\tisGeneric\030\220\003 \001(\010:\004true\"\320\001\n\nViva" +
                        "doView\022\022\n\nprojectUid\030d \002(\t\022\014\n\003uid\030\310\001 \002(\t" +
                        "\022\021\n\010hashCode\030\254\002 \002(\r\022\"\n\010viewType\030\220\003 \002(\0162\017" +
                        ".VivadoViewType\022\022\n\tviewTitle\030\364\003 \002(\t\022\033\n\022v" +
                        "ivadoResourceName\030\330\004 \001(\t\022%\n\tcontainer\030\274\005" +
                        " \002(\0132\021.GenericContainer\022\021\n\010metadata\030\320\017 " +
                        "\001(\t\"D\n\030VivadoViewUpdateResponse\022(\n\017vivado" +
                        "ViewTypes\030d \003(\0162\017.VivadoViewType2\320\001\n\026Veg" +
                        "aVivadoViewServices\0222\n\rgetVivadoView\022\022.V" +
                        "ivadoViewRequest\032\013.VivadoView\"\000\022(\n\raddV" +
                        "ivadoView\022\006.Empty\032\013.VivadoView\"\0000\001\022+\n\020upd" +
                        "ateVivadoView\022\006.Empty\032\013.VivadoView\"\0000\001\022+\n" +
                        "\020removeVivadoView\022\006.Empty\032\013.VivadoView\"\0000" +
                        "\001B\027\n\025ui.vega.protobuf.view"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Callback that receives the built file descriptor and stores it for
                        // getDescriptor; returning null means no extension registry has to be
                        // filled in afterwards.
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data and its three dependency
        // descriptors; the dependencies are resolved first, so their classes initialize before
        // this file's descriptor exists.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                HGenericGui.getDescriptor(),
                                VegaEmptyProtobuf.getDescriptor(),
                                VivadoViewTypeProtobuf.getDescriptor(),
                        }, assigner);
        // Message types are looked up by position: 0 for VivadoViewRequest, 1 for VivadoView, 2
        // for VivadoViewUpdateResponse. Reordering messages in the schema without changing these
        // indices would bind the wrong descriptor to a class.
        internal_static_VivadoViewRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Field names are listed in field-number order, in the camel-case form used to find getX,
        // setX and hasX methods by reflection, for example "ProjectUid" for getProjectUid.
        internal_static_VivadoViewRequest_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_VivadoViewRequest_descriptor,
                new String[] { "ProjectUid", "DesignUid", "VivadoViewType", "IsGeneric", });
        internal_static_VivadoView_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Eight names for VivadoView's eight fields, again in field-number order, so reflective
        // access matches each accessor to its field.
        internal_static_VivadoView_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_VivadoView_descriptor,
                new String[] { "ProjectUid", "Uid", "HashCode", "ViewType", "ViewTitle", "VivadoResourceName", "Container", "Metadata", });
        internal_static_VivadoViewUpdateResponse_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // One name for the response's single repeated field; reflection finds the list accessors
        // from it.
        internal_static_VivadoViewUpdateResponse_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_VivadoViewUpdateResponse_descriptor,
                new String[] { "VivadoViewTypes", });
        HGenericGui.getDescriptor();
        VegaEmptyProtobuf.getDescriptor();
        VivadoViewTypeProtobuf.getDescriptor();
    }

}
