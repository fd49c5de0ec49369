/*
 * Defines two protocol buffer message types on the protobuf Java runtime: a workspace record with
 * optional strings, two unsigned numbers, a flag and five repeated string lists, and a request
 * carrying two required strings. Each message is immutable once built. Values enter through its
 * Builder, through the static parseFrom family (all routed through PARSER to a private constructor
 * that reads the stream), or through mergeFrom, and they leave through the getters, writeTo and
 * getSerializedSize. Presence of optional fields is kept in int bit masks, and the workspace
 * builder's bit layout differs from the built message's, so buildPartial translates between them.
 * The static block at the end builds the descriptors and reflection tables when the outer class
 * loads; getDescriptor and internalGetFieldAccessorTable rely on that block having run.
 */
package ui.vega.protobuf.workspace;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds both message classes and the file-level descriptor fields they read through getDescriptor
 * and internalGetFieldAccessorTable; it has only static members and nested types and is never
 * instantiated.
 */
public final class VegaWorkspaceMgrProtobuf {
  private VegaWorkspaceMgrProtobuf() {}
  /**
   * No extensions are declared for these messages, so this method leaves the registry unchanged
   * whatever is passed in.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The full-registry overload narrows to the lite overload, so both entry points do the same
    // thing, which here is nothing.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-side contract shared by VegaWorkspace and its Builder, so calling code can inspect fields
   * from either without building. For each optional field, hasX reports presence while getX
   * returns the value, or the "" / 0 / false default when absent. Each repeated field offers the
   * whole list, a count, an indexed getter and an indexed raw-byte getter.
   */
  public interface VegaWorkspaceOrBuilder extends
      MessageOrBuilder {

    /**
     * <pre>
     *  Tag.100 UID
     * </pre>
     *
     * <code>optional string uid = 100;</code>
     */
    boolean hasUid();
    /**
     * <pre>
     *  Tag.100 UID
     * </pre>
     *
     * <code>optional string uid = 100;</code>
     */
    String getUid();
    /**
     * <pre>
     *  Tag.100 UID
     * </pre>
     *
     * <code>optional string uid = 100;</code>
     */
    ByteString
        getUidBytes();

    /**
     * <pre>
     *  Tag.200 Hash
     * </pre>
     *
     * <code>optional uint32 hashCode = 200;</code>
     */
    boolean hasHashCode();
    /**
     * <pre>
     *  Tag.200 Hash
     * </pre>
     *
     * <code>optional uint32 hashCode = 200;</code>
     */
    int getHashCode();

    /**
     * <pre>
     *  Tag.300 Name
     * </pre>
     *
     * <code>optional string name = 300;</code>
     */
    boolean hasName();
    /**
     * <pre>
     *  Tag.300 Name
     * </pre>
     *
     * <code>optional string name = 300;</code>
     */
    String getName();
    /**
     * <pre>
     *  Tag.300 Name
     * </pre>
     *
     * <code>optional string name = 300;</code>
     */
    ByteString
        getNameBytes();

    /**
     * <pre>
     *  Tag.400 Path
     * </pre>
     *
     * <code>optional string directory = 400;</code>
     */
    boolean hasDirectory();
    /**
     * <pre>
     *  Tag.400 Path
     * </pre>
     *
     * <code>optional string directory = 400;</code>
     */
    String getDirectory();
    /**
     * <pre>
     *  Tag.400 Path
     * </pre>
     *
     * <code>optional string directory = 400;</code>
     */
    ByteString
        getDirectoryBytes();

    /**
     * <pre>
     * Project Files
     * </pre>
     *
     * <code>repeated string projectFiles = 500;</code>
     */
    List<String>
        getProjectFilesList();
    /**
     * <pre>
     * Project Files
     * </pre>
     *
     * <code>repeated string projectFiles = 500;</code>
     */
    int getProjectFilesCount();
    /**
     * <pre>
     * Project Files
     * </pre>
     *
     * <code>repeated string projectFiles = 500;</code>
     */
    String getProjectFiles(int index);
    /**
     * <pre>
     * Project Files
     * </pre>
     *
     * <code>repeated string projectFiles = 500;</code>
     */
    ByteString
        getProjectFilesBytes(int index);

    /**
     * <pre>
     * Checkpoint Files
     * </pre>
     *
     * <code>repeated string checkpointFiles = 600;</code>
     */
    List<String>
        getCheckpointFilesList();
    /**
     * <pre>
     * Checkpoint Files
     * </pre>
     *
     * <code>repeated string checkpointFiles = 600;</code>
     */
    int getCheckpointFilesCount();
    /**
     * <pre>
     * Checkpoint Files
     * </pre>
     *
     * <code>repeated string checkpointFiles = 600;</code>
     */
    String getCheckpointFiles(int index);
    /**
     * <pre>
     * Checkpoint Files
     * </pre>
     *
     * <code>repeated string checkpointFiles = 600;</code>
     */
    ByteString
        getCheckpointFilesBytes(int index);

    /**
     * <pre>
     * TCL Files
     * </pre>
     *
     * <code>repeated string tclFiles = 700;</code>
     */
    List<String>
        getTclFilesList();
    /**
     * <pre>
     * TCL Files
     * </pre>
     *
     * <code>repeated string tclFiles = 700;</code>
     */
    int getTclFilesCount();
    /**
     * <pre>
     * TCL Files
     * </pre>
     *
     * <code>repeated string tclFiles = 700;</code>
     */
    String getTclFiles(int index);
    /**
     * <pre>
     * TCL Files
     * </pre>
     *
     * <code>repeated string tclFiles = 700;</code>
     */
    ByteString
        getTclFilesBytes(int index);

    /**
     * <pre>
     * Python Files
     * </pre>
     *
     * <code>repeated string pythonFiles = 800;</code>
     */
    List<String>
        getPythonFilesList();
    /**
     * <pre>
     * Python Files
     * </pre>
     *
     * <code>repeated string pythonFiles = 800;</code>
     */
    int getPythonFilesCount();
    /**
     * <pre>
     * Python Files
     * </pre>
     *
     * <code>repeated string pythonFiles = 800;</code>
     */
    String getPythonFiles(int index);
    /**
     * <pre>
     * Python Files
     * </pre>
     *
     * <code>repeated string pythonFiles = 800;</code>
     */
    ByteString
        getPythonFilesBytes(int index);

    /**
     * <pre>
     * Tells if there are any sources open in the workspace
     * </pre>
     *
     * <code>optional bool hasSources = 900;</code>
     */
    boolean hasHasSources();
    /**
     * <pre>
     * Tells if there are any sources open in the workspace
     * </pre>
     *
     * <code>optional bool hasSources = 900;</code>
     */
    boolean getHasSources();

    /**
     * <pre>
     * Lists all the open projects
     * </pre>
     *
     * <code>repeated string openProjects = 1000;</code>
     */
    List<String>
        getOpenProjectsList();
    /**
     * <pre>
     * Lists all the open projects
     * </pre>
     *
     * <code>repeated string openProjects = 1000;</code>
     */
    int getOpenProjectsCount();
    /**
     * <pre>
     * Lists all the open projects
     * </pre>
     *
     * <code>repeated string openProjects = 1000;</code>
     */
    String getOpenProjects(int index);
    /**
     * <pre>
     * Lists all the open projects
     * </pre>
     *
     * <code>repeated string openProjects = 1000;</code>
     */
    ByteString
        getOpenProjectsBytes(int index);

    /**
     * <pre>
     * Current open project
     * </pre>
     *
     * <code>optional string currentProject = 1100;</code>
     */
    boolean hasCurrentProject();
    /**
     * <pre>
     * Current open project
     * </pre>
     *
     * <code>optional string currentProject = 1100;</code>
     */
    String getCurrentProject();
    /**
     * <pre>
     * Current open project
     * </pre>
     *
     * <code>optional string currentProject = 1100;</code>
     */
    ByteString
        getCurrentProjectBytes();

    /**
     * <pre>
     * Time taken for current task
     * </pre>
     *
     * <code>optional uint64 taskElapsedTime = 2000;</code>
     */
    boolean hasTaskElapsedTime();
    /**
     * <pre>
     * Time taken for current task
     * </pre>
     *
     * <code>optional uint64 taskElapsedTime = 2000;</code>
     */
    long getTaskElapsedTime();

    /**
     * <pre>
     * Metadata
     * </pre>
     *
     * <code>optional string metadata = 3000;</code>
     */
    boolean hasMetadata();
    /**
     * <pre>
     * Metadata
     * </pre>
     *
     * <code>optional string metadata = 3000;</code>
     */
    String getMetadata();
    /**
     * <pre>
     * Metadata
     * </pre>
     *
     * <code>optional string metadata = 3000;</code>
     */
    ByteString
        getMetadataBytes();
  }
  /**
   * <pre>
   *  Workspace
   * </pre>
   *
   * Protobuf type {@code VegaWorkspace}
   */
  public  static final class VegaWorkspace extends
      GeneratedMessageV3 implements
      VegaWorkspaceOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use VegaWorkspace.newBuilder() to construct.
    private VegaWorkspace(GeneratedMessageV3.Builder<?> builder) {
      // Only buildPartial reaches this constructor; the base constructor takes the builder's
      // unknown fields, and buildPartial then copies each field value and the translated presence
      // bits into the new instance.
      super(builder);
    }
    /**
     * Used by DEFAULT_INSTANCE and as the first step of the parsing constructor: every string
     * starts as "" and every list as the shared immutable LazyStringArrayList.EMPTY, with no
     * presence bits set, so any field that is never read from the stream reports its default.
     */
    private VegaWorkspace() {
      uid_ = "";
      name_ = "";
      directory_ = "";
      projectFiles_ = LazyStringArrayList.EMPTY;
      checkpointFiles_ = LazyStringArrayList.EMPTY;
      tclFiles_ = LazyStringArrayList.EMPTY;
      pythonFiles_ = LazyStringArrayList.EMPTY;
      openProjects_ = LazyStringArrayList.EMPTY;
      currentProject_ = "";
      metadata_ = "";
    }

    /**
     * Holds fields whose numbers this type does not know, collected during parsing, so writeTo can
     * emit them again unchanged.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one encoded message field by field; PARSER creates every parsed instance through this
     * constructor. A null extension registry is rejected with NullPointerException before any
     * bytes are consumed.
     */
    private VegaWorkspace(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Records which repeated lists this parse has already replaced with its own growable list;
      // the bit values (0x10, 0x20, 0x40, 0x80, 0x200) mirror the builder's ownership bits but
      // live only for the duration of this constructor.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // The loop ends when readTag returns 0 at the end of the input, or when the unknown-field
        // handler returns false because it met an end-group tag.
        while (!done) {
          // A tag is the field number shifted left three bits plus the wire type, so each case
          // label below is fixed by the schema: uid is 100*8+2 = 802 (length-delimited) and
          // hashCode is 200*8+0 = 1600 (varint).
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unknown field numbers, and known numbers arriving with an unexpected wire type
            // (field 100 as a varint gives tag 800, which matches no case), are kept in
            // unknownFields instead of being dropped.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // The raw bytes are stored without a UTF-8 check; getUid decodes them on first read.
            // If the tag appears twice, the later value replaces the earlier one and the presence
            // bit is simply set again.
            case 802: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              uid_ = bs;
              break;
            }
            // A uint32 travels in a signed Java int, so values of 2^31 and above read back
            // negative; for example 4294967295 becomes -1, and writeUInt32 writes the same bits
            // back.
            case 1600: {
              bitField0_ |= 0x00000002;
              hashCode_ = input.readUInt32();
              break;
            }
            // Tag 2402 is 300*8+2; name follows the same raw-bytes rule as uid.
            case 2402: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              name_ = bs;
              break;
            }
            // Tag 3202 is 400*8+2 for directory, presence bit 0x8.
            case 3202: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              directory_ = bs;
              break;
            }
            // Tag 4002 is 500*8+2. The first element replaces the shared EMPTY list with a fresh
            // LazyStringArrayList and sets the local bit; later elements append to that list,
            // keeping wire order.
            case 4002: {
              ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                projectFiles_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000010;
              }
              projectFiles_.add(bs);
              break;
            }
            // Tag 4802 is 600*8+2; same first-element allocation as projectFiles, using local bit
            // 0x20.
            case 4802: {
              ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                checkpointFiles_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000020;
              }
              checkpointFiles_.add(bs);
              break;
            }
            // Tag 5602 is 700*8+2, local bit 0x40.
            case 5602: {
              ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                tclFiles_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000040;
              }
              tclFiles_.add(bs);
              break;
            }
            // Tag 6402 is 800*8+2, local bit 0x80.
            case 6402: {
              ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                pythonFiles_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000080;
              }
              pythonFiles_.add(bs);
              break;
            }
            // Tag 7200 is 900*8+0. In the built message the presence bit for hasSources is 0x10,
            // while the builder uses 0x100 for it; buildPartial maps one to the other.
            case 7200: {
              bitField0_ |= 0x00000010;
              hasSources_ = input.readBool();
              break;
            }
            // Tag 8002 is 1000*8+2; openProjects uses local bit 0x200, skipping 0x100, to match
            // the builder's layout where 0x100 belongs to hasSources.
            case 8002: {
              ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                openProjects_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000200;
              }
              openProjects_.add(bs);
              break;
            }
            // Tag 8802 is 1100*8+2; message presence bit 0x20 for currentProject.
            case 8802: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              currentProject_ = bs;
              break;
            }
            // Tag 16000 is 2000*8+0. A uint64 travels in a Java long, so values above
            // Long.MAX_VALUE read back negative.
            case 16000: {
              bitField0_ |= 0x00000040;
              taskElapsedTime_ = input.readUInt64();
              break;
            }
            // Tag 24002 is 3000*8+2; message presence bit 0x80 for metadata.
            case 24002: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              metadata_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this partly filled instance lets a caller such as Builder.mergeFrom recover
        // every field read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped so callers see a single exception type that still
        // carries the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure: each list this parse created is replaced by an
        // unmodifiable view, so neither a returned message nor a recovered partial one can be
        // changed through its list getters. Lists never touched keep the immutable EMPTY.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          projectFiles_ = projectFiles_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          checkpointFiles_ = checkpointFiles_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          tclFiles_ = tclFiles_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          pythonFiles_ = pythonFiles_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
          openProjects_ = openProjects_.getUnmodifiableView();
        }
        // Unknown fields are finalised even on failure so a recovered partial message includes
        // everything read up to the error.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor the outer class's static block extracted from the file
     * descriptor.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return VegaWorkspaceMgrProtobuf.internal_static_VegaWorkspace_descriptor;
    }

    /**
     * Reflective access (getField, setField and similar through descriptors) goes through this
     * table; ensureFieldAccessorsInitialized binds the accessor names to this class and its
     * Builder the first time it is called.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VegaWorkspaceMgrProtobuf.internal_static_VegaWorkspace_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VegaWorkspace.class, Builder.class);
    }

    /**
     * Message presence bits: 0x1 uid, 0x2 hashCode, 0x4 name, 0x8 directory, 0x10 hasSources, 0x20
     * currentProject, 0x40 taskElapsedTime, 0x80 metadata. Repeated fields have no bit; an empty
     * list means the field is absent.
     */
    private int bitField0_;
    public static final int UID_FIELD_NUMBER = 100;
    /**
     * Holds either a String or a ByteString; it is volatile so a form swapped in by a getter on
     * one thread is seen whole by others.
     */
    private volatile Object uid_;
    /**
     * <pre>
     *  Tag.100 UID
     * </pre>
     *
     * <code>optional string uid = 100;</code>
     */
    @Override
    public boolean hasUid() {
      // The only way to tell an unset uid from one explicitly set to "", since getUid returns ""
      // in both cases.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     *  Tag.100 UID
     * </pre>
     *
     * <code>optional string uid = 100;</code>
     */
    @Override
    public String getUid() {
      // Decodes a ByteString on first read. The String replaces the bytes only when they are valid
      // UTF-8; otherwise the bytes stay, so writeTo re-emits them exactly, and every call decodes
      // again with replacement characters.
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
     * <pre>
     *  Tag.100 UID
     * </pre>
     *
     * <code>optional string uid = 100;</code>
     */
    @Override
    public ByteString
        getUidBytes() {
      // Encodes a held String to UTF-8 and caches the ByteString, so later writes reuse the bytes;
      // a following getUid call decodes and swaps the String back in, so the field may switch
      // forms repeatedly without changing its value.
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

    public static final int HASHCODE_FIELD_NUMBER = 200;
    /**
     * Unsigned 32-bit value held in a signed int; meaningful only while presence bit 0x2 is set,
     * otherwise 0. It is unrelated to the hashCode() method below.
     */
    private int hashCode_;
    /**
     * <pre>
     *  Tag.200 Hash
     * </pre>
     *
     * <code>optional uint32 hashCode = 200;</code>
     */
    @Override
    public boolean hasHashCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     *  Tag.200 Hash
     * </pre>
     *
     * <code>optional uint32 hashCode = 200;</code>
     */
    @Override
    public int getHashCode() {
      return hashCode_;
    }

    public static final int NAME_FIELD_NUMBER = 300;
    /**
     * Same String-or-ByteString storage as uid_, under presence bit 0x4.
     */
    private volatile Object name_;
    /**
     * <pre>
     *  Tag.300 Name
     * </pre>
     *
     * <code>optional string name = 300;</code>
     */
    @Override
    public boolean hasName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     *  Tag.300 Name
     * </pre>
     *
     * <code>optional string name = 300;</code>
     */
    @Override
    public String getName() {
      // Same lazy decode as getUid: the String is cached only when the bytes are valid UTF-8.
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *  Tag.300 Name
     * </pre>
     *
     * <code>optional string name = 300;</code>
     */
    @Override
    public ByteString
        getNameBytes() {
      // Same encode-and-cache step as getUidBytes.
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DIRECTORY_FIELD_NUMBER = 400;
    /**
     * Same String-or-ByteString storage as uid_, under presence bit 0x8.
     */
    private volatile Object directory_;
    /**
     * <pre>
     *  Tag.400 Path
     * </pre>
     *
     * <code>optional string directory = 400;</code>
     */
    @Override
    public boolean hasDirectory() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     *  Tag.400 Path
     * </pre>
     *
     * <code>optional string directory = 400;</code>
     */
    @Override
    public String getDirectory() {
      // Lazy decode as in getUid.
      Object ref = directory_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          directory_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *  Tag.400 Path
     * </pre>
     *
     * <code>optional string directory = 400;</code>
     */
    @Override
    public ByteString
        getDirectoryBytes() {
      // Encode-and-cache as in getUidBytes.
      Object ref = directory_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        directory_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PROJECTFILES_FIELD_NUMBER = 500;
    /**
     * Either the shared EMPTY list or an unmodifiable view frozen by the parser or by
     * buildPartial, so the getters can return it directly without a copy.
     */
    private LazyStringList projectFiles_;
    /**
     * <pre>
     * Project Files
     * </pre>
     *
     * <code>repeated string projectFiles = 500;</code>
     */
    public ProtocolStringList
        getProjectFilesList() {
      // Returns the stored list itself, not a copy; LazyStringList decodes elements from bytes as
      // they are read.
      return projectFiles_;
    }
    /**
     * <pre>
     * Project Files
     * </pre>
     *
     * <code>repeated string projectFiles = 500;</code>
     */
    public int getProjectFilesCount() {
      // A count of 0 means the field is absent; there is no separate presence bit for lists.
      return projectFiles_.size();
    }
    /**
     * <pre>
     * Project Files
     * </pre>
     *
     * <code>repeated string projectFiles = 500;</code>
     */
    public String getProjectFiles(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count-1, including every index
      // on an empty list.
      return projectFiles_.get(index);
    }
    /**
     * <pre>
     * Project Files
     * </pre>
     *
     * <code>repeated string projectFiles = 500;</code>
     */
    public ByteString
        getProjectFilesBytes(int index) {
      // Returns the element as UTF-8 bytes, encoding it first if it is held as a String.
      return projectFiles_.getByteString(index);
    }

    public static final int CHECKPOINTFILES_FIELD_NUMBER = 600;
    /**
     * Same storage rules as projectFiles_; written with tag 4802.
     */
    private LazyStringList checkpointFiles_;
    /**
     * <pre>
     * Checkpoint Files
     * </pre>
     *
     * <code>repeated string checkpointFiles = 600;</code>
     */
    public ProtocolStringList
        getCheckpointFilesList() {
      return checkpointFiles_;
    }
    /**
     * <pre>
     * Checkpoint Files
     * </pre>
     *
     * <code>repeated string checkpointFiles = 600;</code>
     */
    public int getCheckpointFilesCount() {
      return checkpointFiles_.size();
    }
    /**
     * <pre>
     * Checkpoint Files
     * </pre>
     *
     * <code>repeated string checkpointFiles = 600;</code>
     */
    public String getCheckpointFiles(int index) {
      return checkpointFiles_.get(index);
    }
    /**
     * <pre>
     * Checkpoint Files
     * </pre>
     *
     * <code>repeated string checkpointFiles = 600;</code>
     */
    public ByteString
        getCheckpointFilesBytes(int index) {
      return checkpointFiles_.getByteString(index);
    }

    public static final int TCLFILES_FIELD_NUMBER = 700;
    /**
     * Same storage rules as projectFiles_; written with tag 5602.
     */
    private LazyStringList tclFiles_;
    /**
     * <pre>
     * TCL Files
     * </pre>
     *
     * <code>repeated string tclFiles = 700;</code>
     */
    public ProtocolStringList
        getTclFilesList() {
      return tclFiles_;
    }
    /**
     * <pre>
     * TCL Files
     * </pre>
     *
     * <code>repeated string tclFiles = 700;</code>
     */
    public int getTclFilesCount() {
      return tclFiles_.size();
    }
    /**
     * <pre>
     * TCL Files
     * </pre>
     *
     * <code>repeated string tclFiles = 700;</code>
     */
    public String getTclFiles(int index) {
      return tclFiles_.get(index);
    }
    /**
     * <pre>
     * TCL Files
     * </pre>
     *
     * <code>repeated string tclFiles = 700;</code>
     */
    public ByteString
        getTclFilesBytes(int index) {
      return tclFiles_.getByteString(index);
    }

    public static final int PYTHONFILES_FIELD_NUMBER = 800;
    /**
     * Same storage rules as projectFiles_; written with tag 6402.
     */
    private LazyStringList pythonFiles_;
    /**
     * <pre>
     * Python Files
     * </pre>
     *
     * <code>repeated string pythonFiles = 800;</code>
     */
    public ProtocolStringList
        getPythonFilesList() {
      return pythonFiles_;
    }
    /**
     * <pre>
     * Python Files
     * </pre>
     *
     * <code>repeated string pythonFiles = 800;</code>
     */
    public int getPythonFilesCount() {
      return pythonFiles_.size();
    }
    /**
     * <pre>
     * Python Files
     * </pre>
     *
     * <code>repeated string pythonFiles = 800;</code>
     */
    public String getPythonFiles(int index) {
      return pythonFiles_.get(index);
    }
    /**
     * <pre>
     * Python Files
     * </pre>
     *
     * <code>repeated string pythonFiles = 800;</code>
     */
    public ByteString
        getPythonFilesBytes(int index) {
      return pythonFiles_.getByteString(index);
    }

    public static final int HASSOURCES_FIELD_NUMBER = 900;
    /**
     * Meaningful only while presence bit 0x10 is set; otherwise false.
     */
    private boolean hasSources_;
    /**
     * <pre>
     * Tells if there are any sources open in the workspace
     * </pre>
     *
     * <code>optional bool hasSources = 900;</code>
     */
    @Override
    public boolean hasHasSources() {
      // Here 0x10 marks hasSources as present; in the builder the same bit value marks ownership
      // of the projectFiles list instead.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * Tells if there are any sources open in the workspace
     * </pre>
     *
     * <code>optional bool hasSources = 900;</code>
     */
    @Override
    public boolean getHasSources() {
      return hasSources_;
    }

    public static final int OPENPROJECTS_FIELD_NUMBER = 1000;
    /**
     * Same storage rules as projectFiles_; written with tag 8002.
     */
    private LazyStringList openProjects_;
    /**
     * <pre>
     * Lists all the open projects
     * </pre>
     *
     * <code>repeated string openProjects = 1000;</code>
     */
    public ProtocolStringList
        getOpenProjectsList() {
      return openProjects_;
    }
    /**
     * <pre>
     * Lists all the open projects
     * </pre>
     *
     * <code>repeated string openProjects = 1000;</code>
     */
    public int getOpenProjectsCount() {
      return openProjects_.size();
    }
    /**
     * <pre>
     * Lists all the open projects
     * </pre>
     *
     * <code>repeated string openProjects = 1000;</code>
     */
    public String getOpenProjects(int index) {
      return openProjects_.get(index);
    }
    /**
     * <pre>
     * Lists all the open projects
     * </pre>
     *
     * <code>repeated string openProjects = 1000;</code>
     */
    public ByteString
        getOpenProjectsBytes(int index) {
      return openProjects_.getByteString(index);
    }

    public static final int CURRENTPROJECT_FIELD_NUMBER = 1100;
    /**
     * String-or-ByteString storage like uid_, under presence bit 0x20.
     */
    private volatile Object currentProject_;
    /**
     * <pre>
     * Current open project
     * </pre>
     *
     * <code>optional string currentProject = 1100;</code>
     */
    @Override
    public boolean hasCurrentProject() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * Current open project
     * </pre>
     *
     * <code>optional string currentProject = 1100;</code>
     */
    @Override
    public String getCurrentProject() {
      // Lazy decode as in getUid.
      Object ref = currentProject_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          currentProject_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Current open project
     * </pre>
     *
     * <code>optional string currentProject = 1100;</code>
     */
    @Override
    public ByteString
        getCurrentProjectBytes() {
      // Encode-and-cache as in getUidBytes.
      Object ref = currentProject_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        currentProject_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TASKELAPSEDTIME_FIELD_NUMBER = 2000;
    /**
     * Unsigned 64-bit value in a signed long, meaningful only while presence bit 0x40 is set.
     */
    private long taskElapsedTime_;
    /**
     * <pre>
     * Time taken for current task
     * </pre>
     *
     * <code>optional uint64 taskElapsedTime = 2000;</code>
     */
    @Override
    public boolean hasTaskElapsedTime() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <pre>
     * Time taken for current task
     * </pre>
     *
     * <code>optional uint64 taskElapsedTime = 2000;</code>
     */
    @Override
    public long getTaskElapsedTime() {
      return taskElapsedTime_;
    }

    public static final int METADATA_FIELD_NUMBER = 3000;
    /**
     * String-or-ByteString storage like uid_, under presence bit 0x80.
     */
    private volatile Object metadata_;
    /**
     * <pre>
     * Metadata
     * </pre>
     *
     * <code>optional string metadata = 3000;</code>
     */
    @Override
    public boolean hasMetadata() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <pre>
     * Metadata
     * </pre>
     *
     * <code>optional string metadata = 3000;</code>
     */
    @Override
    public String getMetadata() {
      // Lazy decode as in getUid.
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
     * <pre>
     * Metadata
     * </pre>
     *
     * <code>optional string metadata = 3000;</code>
     */
    @Override
    public ByteString
        getMetadataBytes() {
      // Encode-and-cache as in getUidBytes.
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
     * Memo for isInitialized: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field of this type is required, so the first check succeeds and caches 1; build
      // therefore never rejects a VegaWorkspace.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field-number order, each optional one only when its bit is
      // set; writeString accepts whichever form, String or ByteString, the field currently holds.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        GeneratedMessageV3.writeString(output, 100, uid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(200, hashCode_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        GeneratedMessageV3.writeString(output, 300, name_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        GeneratedMessageV3.writeString(output, 400, directory_);
      }
      // A repeated string is written as one tag plus value per element; getRaw hands over the
      // stored form without converting it, and an empty list writes nothing.
      for (int i = 0; i < projectFiles_.size(); i++) {
        GeneratedMessageV3.writeString(output, 500, projectFiles_.getRaw(i));
      }
      for (int i = 0; i < checkpointFiles_.size(); i++) {
        GeneratedMessageV3.writeString(output, 600, checkpointFiles_.getRaw(i));
      }
      for (int i = 0; i < tclFiles_.size(); i++) {
        GeneratedMessageV3.writeString(output, 700, tclFiles_.getRaw(i));
      }
      for (int i = 0; i < pythonFiles_.size(); i++) {
        GeneratedMessageV3.writeString(output, 800, pythonFiles_.getRaw(i));
      }
      // A false hasSources is still written when its bit is set, so presence survives a round
      // trip.
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(900, hasSources_);
      }
      for (int i = 0; i < openProjects_.size(); i++) {
        GeneratedMessageV3.writeString(output, 1000, openProjects_.getRaw(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        GeneratedMessageV3.writeString(output, 1100, currentProject_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeUInt64(2000, taskElapsedTime_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        GeneratedMessageV3.writeString(output, 3000, metadata_);
      }
      // Unknown fields go last, so data under unrecognised field numbers survives a
      // parse-then-write round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first call; after that the stored total is returned, which
      // holds because the message cannot change.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // computeStringSize counts tag, length prefix and bytes: uid "abc" costs 2 bytes for tag 802
      // as a varint, 1 for the length and 3 for the text, so 6.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += GeneratedMessageV3.computeStringSize(100, uid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A uint32 sized from a negative int is counted as a large unsigned varint, matching what
        // writeTo emits.
        size += CodedOutputStream
          .computeUInt32Size(200, hashCode_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += GeneratedMessageV3.computeStringSize(300, name_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += GeneratedMessageV3.computeStringSize(400, directory_);
      }
      {
        // Element bodies are summed without tags, then 2 tag bytes per element are added because
        // tag 4002 needs two varint bytes. For ["a", "bc"] the bodies are 1+1 and 1+2, so 5, plus
        // 2*2 = 4 for tags, 9 in total.
        int dataSize = 0;
        for (int i = 0; i < projectFiles_.size(); i++) {
          dataSize += computeStringSizeNoTag(projectFiles_.getRaw(i));
        }
        size += dataSize;
        size += 2 * getProjectFilesList().size();
      }
      {
        // Tag 4802 also fits in two varint bytes, so the same 2-per-element rule applies.
        int dataSize = 0;
        for (int i = 0; i < checkpointFiles_.size(); i++) {
          dataSize += computeStringSizeNoTag(checkpointFiles_.getRaw(i));
        }
        size += dataSize;
        size += 2 * getCheckpointFilesList().size();
      }
      {
        // Tag 5602 is two varint bytes as well.
        int dataSize = 0;
        for (int i = 0; i < tclFiles_.size(); i++) {
          dataSize += computeStringSizeNoTag(tclFiles_.getRaw(i));
        }
        size += dataSize;
        size += 2 * getTclFilesList().size();
      }
      {
        // Tag 6402 is two varint bytes as well.
        int dataSize = 0;
        for (int i = 0; i < pythonFiles_.size(); i++) {
          dataSize += computeStringSizeNoTag(pythonFiles_.getRaw(i));
        }
        size += dataSize;
        size += 2 * getPythonFilesList().size();
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBoolSize(900, hasSources_);
      }
      {
        // Tag 8002 is still below 16384 and so still two varint bytes; an element count of 0 adds
        // nothing.
        int dataSize = 0;
        for (int i = 0; i < openProjects_.size(); i++) {
          dataSize += computeStringSizeNoTag(openProjects_.getRaw(i));
        }
        size += dataSize;
        size += 2 * getOpenProjectsList().size();
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += GeneratedMessageV3.computeStringSize(1100, currentProject_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeUInt64Size(2000, taskElapsedTime_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += GeneratedMessageV3.computeStringSize(3000, metadata_);
      }
      // The unknown fields' own size is included so the total matches exactly what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Equal means each optional field has the same presence and, when present, the same value;
     * each repeated list holds the same elements in the same order; and the unknown fields match.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof VegaWorkspace)) {
        // Any other Message type is handed to the base class comparison.
        return super.equals(obj);
      }
      VegaWorkspace other = (VegaWorkspace) obj;

      // Presence is compared first, so a uid set to "" differs from an unset uid even though both
      // read as "".
      if (hasUid() != other.hasUid()) return false;
      if (hasUid()) {
        if (!getUid()
            .equals(other.getUid())) return false;
      }
      if (hasHashCode() != other.hasHashCode()) return false;
      if (hasHashCode()) {
        if (getHashCode()
            != other.getHashCode()) return false;
      }
      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasDirectory() != other.hasDirectory()) return false;
      if (hasDirectory()) {
        if (!getDirectory()
            .equals(other.getDirectory())) return false;
      }
      // Lists carry no presence bit, so two empty lists compare equal and order matters: [a, b]
      // differs from [b, a].
      if (!getProjectFilesList()
          .equals(other.getProjectFilesList())) return false;
      if (!getCheckpointFilesList()
          .equals(other.getCheckpointFilesList())) return false;
      if (!getTclFilesList()
          .equals(other.getTclFilesList())) return false;
      if (!getPythonFilesList()
          .equals(other.getPythonFilesList())) return false;
      if (hasHasSources() != other.hasHasSources()) return false;
      if (hasHasSources()) {
        if (getHasSources()
            != other.getHasSources()) return false;
      }
      if (!getOpenProjectsList()
          .equals(other.getOpenProjectsList())) return false;
      if (hasCurrentProject() != other.hasCurrentProject()) return false;
      if (hasCurrentProject()) {
        if (!getCurrentProject()
            .equals(other.getCurrentProject())) return false;
      }
      if (hasTaskElapsedTime() != other.hasTaskElapsedTime()) return false;
      if (hasTaskElapsedTime()) {
        if (getTaskElapsedTime()
            != other.getTaskElapsedTime()) return false;
      }
      if (hasMetadata() != other.hasMetadata()) return false;
      if (hasMetadata()) {
        if (!getMetadata()
            .equals(other.getMetadata())) return false;
      }
      // Unknown fields count too, so two messages differing only in unrecognised data are not
      // equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero means not computed yet; the result is cached because the message never changes.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from the type's descriptor, then mixes in the field number and value of each
      // present field with fixed multipliers, so equal messages always give equal hashes as equals
      // requires.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasUid()) {
        hash = (37 * hash) + UID_FIELD_NUMBER;
        hash = (53 * hash) + getUid().hashCode();
      }
      if (hasHashCode()) {
        hash = (37 * hash) + HASHCODE_FIELD_NUMBER;
        // The stored uint32 value of field 200 is mixed in directly as an int.
        hash = (53 * hash) + getHashCode();
      }
      if (hasName()) {
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasDirectory()) {
        hash = (37 * hash) + DIRECTORY_FIELD_NUMBER;
        hash = (53 * hash) + getDirectory().hashCode();
      }
      // A list joins the hash only when non-empty, consistent with equals treating empty lists as
      // equal.
      if (getProjectFilesCount() > 0) {
        hash = (37 * hash) + PROJECTFILES_FIELD_NUMBER;
        hash = (53 * hash) + getProjectFilesList().hashCode();
      }
      if (getCheckpointFilesCount() > 0) {
        hash = (37 * hash) + CHECKPOINTFILES_FIELD_NUMBER;
        hash = (53 * hash) + getCheckpointFilesList().hashCode();
      }
      if (getTclFilesCount() > 0) {
        hash = (37 * hash) + TCLFILES_FIELD_NUMBER;
        hash = (53 * hash) + getTclFilesList().hashCode();
      }
      if (getPythonFilesCount() > 0) {
        hash = (37 * hash) + PYTHONFILES_FIELD_NUMBER;
        hash = (53 * hash) + getPythonFilesList().hashCode();
      }
      if (hasHasSources()) {
        hash = (37 * hash) + HASSOURCES_FIELD_NUMBER;
        // Internal.hashBoolean turns the flag into an int before mixing.
        hash = (53 * hash) + Internal.hashBoolean(
            getHasSources());
      }
      if (getOpenProjectsCount() > 0) {
        hash = (37 * hash) + OPENPROJECTS_FIELD_NUMBER;
        hash = (53 * hash) + getOpenProjectsList().hashCode();
      }
      if (hasCurrentProject()) {
        hash = (37 * hash) + CURRENTPROJECT_FIELD_NUMBER;
        hash = (53 * hash) + getCurrentProject().hashCode();
      }
      if (hasTaskElapsedTime()) {
        hash = (37 * hash) + TASKELAPSEDTIME_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int before mixing.
        hash = (53 * hash) + Internal.hashLong(
            getTaskElapsedTime());
      }
      if (hasMetadata()) {
        hash = (37 * hash) + METADATA_FIELD_NUMBER;
        hash = (53 * hash) + getMetadata().hashCode();
      }
      // Unknown fields are mixed in last, matching their role in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every in-memory parseFrom overload goes through PARSER, which runs the parsing constructor
     * and throws InvalidProtocolBufferException on malformed input.
     */
    public static VegaWorkspace parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VegaWorkspace parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VegaWorkspace parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VegaWorkspace parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VegaWorkspace parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VegaWorkspace parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads report read failures as IOException through parseWithIOException.
     */
    public static VegaWorkspace parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static VegaWorkspace parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Delimited overloads first read a varint length and then parse exactly that many bytes, so
     * several messages can follow one another on one stream; they return null when the stream is
     * already at its end.
     */
    public static VegaWorkspace parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static VegaWorkspace parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VegaWorkspace parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static VegaWorkspace parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Returns a fresh empty Builder via newBuilder.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on the default instance skips the merge and returns a plain new Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VegaWorkspace prototype) {
      // Copies every present field of the prototype into a new builder through mergeFrom; lists
      // are shared until the builder first edits them.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing set, so it gets a fresh Builder without merging.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used by the runtime when this message is edited inside a parent builder; the parent is told
     * of changes through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     *  Workspace
     * </pre>
     *
     * Protobuf type {@code VegaWorkspace}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        VegaWorkspaceOrBuilder {
      /**
       * Builder for VegaWorkspace: setters write into the builder's own fields, and buildPartial
       * copies them into a new immutable message; this returns the same descriptor as the message
       * class.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return VegaWorkspaceMgrProtobuf.internal_static_VegaWorkspace_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VegaWorkspaceMgrProtobuf.internal_static_VegaWorkspace_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VegaWorkspace.class, Builder.class);
      }

      // Construct using VegaWorkspaceMgrProtobuf.VegaWorkspace.newBuilder()
      private Builder() {
        // Calls a method whose check has an empty body, so construction does nothing extra.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        // The parent receives change notifications from onChanged.
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // The flag test has an empty body because this message has no message-typed fields that
        // would need sub-builders.
        if (VegaWorkspace.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to its default and clears all thirteen bits, list ownership bits
       * included, so the next list edit copies from EMPTY rather than writing into a list a built
       * message may still hold.
       */
      @Override
      public Builder clear() {
        // The base clear resets the builder's unknown fields.
        super.clear();
        uid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        hashCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        directory_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        projectFiles_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        checkpointFiles_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        tclFiles_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        pythonFiles_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        hasSources_ = false;
        bitField0_ = (bitField0_ & ~0x00000100);
        openProjects_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000200);
        currentProject_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        taskElapsedTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000800);
        metadata_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VegaWorkspaceMgrProtobuf.internal_static_VegaWorkspace_descriptor;
      }

      @Override
      public VegaWorkspace getDefaultInstanceForType() {
        return VegaWorkspace.getDefaultInstance();
      }

      /**
       * Throws only when isInitialized is false, which cannot happen for this type, so build
       * returns what buildPartial returns.
       */
      @Override
      public VegaWorkspace build() {
        VegaWorkspace result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message and translates presence bits: the low four keep their positions, while
       * builder 0x100 (hasSources) becomes 0x10, 0x400 (currentProject) 0x20, 0x800
       * (taskElapsedTime) 0x40 and 0x1000 (metadata) 0x80. List ownership bits are not carried
       * over.
       */
      @Override
      public VegaWorkspace buildPartial() {
        VegaWorkspace result = new VegaWorkspace(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Strings are copied whether present or not; an absent one still holds its "" default, and
        // the result's hasUid depends only on the translated bit.
        result.uid_ = uid_;
        // Scalars are copied only when present; otherwise the message keeps its zero default.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          result.hashCode_ = hashCode_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.directory_ = directory_;
        // If the builder owns a mutable list, it is frozen into an unmodifiable view shared with
        // the message and ownership is dropped, so the next builder edit copies the list instead
        // of changing the built message.
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          projectFiles_ = projectFiles_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.projectFiles_ = projectFiles_;
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          checkpointFiles_ = checkpointFiles_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.checkpointFiles_ = checkpointFiles_;
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          tclFiles_ = tclFiles_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.tclFiles_ = tclFiles_;
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          pythonFiles_ = pythonFiles_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.pythonFiles_ = pythonFiles_;
        // Builder bit 0x100 becomes message bit 0x10 here; placing it anywhere else would make
        // hasHasSources on the message report the wrong field.
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          result.hasSources_ = hasSources_;
          to_bitField0_ |= 0x00000010;
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
          openProjects_ = openProjects_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000200);
        }
        result.openProjects_ = openProjects_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000020;
        }
        result.currentProject_ = currentProject_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          result.taskElapsedTime_ = taskElapsedTime_;
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000080;
        }
        result.metadata_ = metadata_;
        result.bitField0_ = to_bitField0_;
        // onBuilt updates the base builder's change tracking so a parent builder is notified again
        // after the next edit.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // The cast only narrows the base clone's return type to Builder.
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Descriptor-based edits are delegated to the base builder, which reaches the typed
        // setters through the field accessor table; each cast only narrows the return type.
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      /**
       * Messages of this exact type take the typed field-by-field merge; any other Message goes
       * through the base class's reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof VegaWorkspace) {
          return mergeFrom((VegaWorkspace)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VegaWorkspace other) {
        // Merging the default instance is skipped because it has nothing set.
        if (other == VegaWorkspace.getDefaultInstance()) return this;
        // Present singular fields in other overwrite this builder's values; absent ones leave this
        // builder unchanged.
        if (other.hasUid()) {
          bitField0_ |= 0x00000001;
          // The raw String or ByteString is taken as held, with no conversion.
          uid_ = other.uid_;
          onChanged();
        }
        if (other.hasHashCode()) {
          // Goes through the setter so the value and presence bit 0x2 are set together.
          setHashCode(other.getHashCode());
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000004;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasDirectory()) {
          bitField0_ |= 0x00000008;
          directory_ = other.directory_;
          onChanged();
        }
        if (!other.projectFiles_.isEmpty()) {
          // When this list is empty, other's frozen list is shared instead of copied and ownership
          // is cleared, so a later add copies it first; otherwise a private copy is ensured and
          // other's elements are appended. Example: [a] merged with [b, c] gives [a, b, c].
          if (projectFiles_.isEmpty()) {
            projectFiles_ = other.projectFiles_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureProjectFilesIsMutable();
            projectFiles_.addAll(other.projectFiles_);
          }
          onChanged();
        }
        // Same share-or-append rule as projectFiles, under ownership bit 0x20.
        if (!other.checkpointFiles_.isEmpty()) {
          if (checkpointFiles_.isEmpty()) {
            checkpointFiles_ = other.checkpointFiles_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureCheckpointFilesIsMutable();
            checkpointFiles_.addAll(other.checkpointFiles_);
          }
          onChanged();
        }
        // Same share-or-append rule, under ownership bit 0x40.
        if (!other.tclFiles_.isEmpty()) {
          if (tclFiles_.isEmpty()) {
            tclFiles_ = other.tclFiles_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureTclFilesIsMutable();
            tclFiles_.addAll(other.tclFiles_);
          }
          onChanged();
        }
        // Same share-or-append rule, under ownership bit 0x80.
        if (!other.pythonFiles_.isEmpty()) {
          if (pythonFiles_.isEmpty()) {
            pythonFiles_ = other.pythonFiles_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensurePythonFilesIsMutable();
            pythonFiles_.addAll(other.pythonFiles_);
          }
          onChanged();
        }
        if (other.hasHasSources()) {
          // The setter records presence bit 0x100 even when the merged value is false.
          setHasSources(other.getHasSources());
        }
        // Same share-or-append rule, under ownership bit 0x200.
        if (!other.openProjects_.isEmpty()) {
          if (openProjects_.isEmpty()) {
            openProjects_ = other.openProjects_;
            bitField0_ = (bitField0_ & ~0x00000200);
          } else {
            ensureOpenProjectsIsMutable();
            openProjects_.addAll(other.openProjects_);
          }
          onChanged();
        }
        if (other.hasCurrentProject()) {
          bitField0_ |= 0x00000400;
          currentProject_ = other.currentProject_;
          onChanged();
        }
        if (other.hasTaskElapsedTime()) {
          setTaskElapsedTime(other.getTaskElapsedTime());
        }
        if (other.hasMetadata()) {
          bitField0_ |= 0x00001000;
          metadata_ = other.metadata_;
          onChanged();
        }
        // Unknown fields from both sides are combined.
        this.mergeUnknownFields(other.unknownFields);
        // Called even if only unknown fields were merged, so a parent builder always hears of the
        // merge.
        onChanged();
        return this;
      }

      /**
       * The builder has no required fields to check, so it always reports initialized.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message with parsePartialFrom and merges it in. On a parse error the fields
       * read before the error are still merged by the finally block before the exception
       * propagates, so the builder may hold partial data afterwards.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        VegaWorkspace parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (VegaWorkspace) e.getUnfinishedMessage();
          // unwrapIOException throws the original I/O error when the parse failure wrapped one,
          // otherwise the parse exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            // parsedMessage stays null only when the failure carried no unfinished message; then
            // nothing is merged.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 uid, 0x2 hashCode, 0x4 name, 0x8 directory, 0x100 hasSources, 0x400
       * currentProject, 0x800 taskElapsedTime, 0x1000 metadata mark presence; 0x10, 0x20, 0x40,
       * 0x80 and 0x200 instead mark that projectFiles, checkpointFiles, tclFiles, pythonFiles and
       * openProjects hold a private mutable copy.
       */
      private int bitField0_;

      /**
       * String or ByteString, starting as "" with bit 0x1 clear.
       */
      private Object uid_ = "";
      /**
       * <pre>
       *  Tag.100 UID
       * </pre>
       *
       * <code>optional string uid = 100;</code>
       */
      public boolean hasUid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <pre>
       *  Tag.100 UID
       * </pre>
       *
       * <code>optional string uid = 100;</code>
       */
      public String getUid() {
        // Decodes held bytes on read and caches the String only when they are valid UTF-8, as the
        // message's getUid does.
        Object ref = uid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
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
       * <pre>
       *  Tag.100 UID
       * </pre>
       *
       * <code>optional string uid = 100;</code>
       */
      public ByteString
          getUidBytes() {
        // Encodes a held String once and keeps the ByteString for later reads and builds.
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
       * <pre>
       *  Tag.100 UID
       * </pre>
       *
       * <code>optional string uid = 100;</code>
       */
      public Builder setUid(
          String value) {
        // Null is rejected with NullPointerException before any state changes; "" is accepted and
        // still marks uid present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        uid_ = value;
        // onChanged tells a parent builder, if one is attached, that this builder now differs from
        // what it last built.
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  Tag.100 UID
       * </pre>
       *
       * <code>optional string uid = 100;</code>
       */
      public Builder clearUid() {
        // Clears presence and restores the default instance's value, the "" set by its
        // constructor.
        bitField0_ = (bitField0_ & ~0x00000001);
        uid_ = getDefaultInstance().getUid();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  Tag.100 UID
       * </pre>
       *
       * <code>optional string uid = 100;</code>
       */
      public Builder setUidBytes(
          ByteString value) {
        // Stores the bytes without a UTF-8 check; getUid later decodes invalid bytes with
        // replacement characters, while writeTo sends the bytes exactly as given.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        uid_ = value;
        onChanged();
        return this;
      }

      /**
       * Unsigned 32-bit value in a signed int, present only while bit 0x2 is set.
       */
      private int hashCode_ ;
      /**
       * <pre>
       *  Tag.200 Hash
       * </pre>
       *
       * <code>optional uint32 hashCode = 200;</code>
       */
      public boolean hasHashCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <pre>
       *  Tag.200 Hash
       * </pre>
       *
       * <code>optional uint32 hashCode = 200;</code>
       */
      public int getHashCode() {
        return hashCode_;
      }
      /**
       * <pre>
       *  Tag.200 Hash
       * </pre>
       *
       * <code>optional uint32 hashCode = 200;</code>
       */
      public Builder setHashCode(int value) {
        // Any int is accepted; a negative int stands for a uint32 value of 2^31 or more.
        bitField0_ |= 0x00000002;
        hashCode_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  Tag.200 Hash
       * </pre>
       *
       * <code>optional uint32 hashCode = 200;</code>
       */
      public Builder clearHashCode() {
        // Clears presence and zeroes the value so a later build sees neither.
        bitField0_ = (bitField0_ & ~0x00000002);
        hashCode_ = 0;
        onChanged();
        return this;
      }

      /**
       * String or ByteString under presence bit 0x4.
       */
      private Object name_ = "";
      /**
       * <pre>
       *  Tag.300 Name
       * </pre>
       *
       * <code>optional string name = 300;</code>
       */
      public boolean hasName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <pre>
       *  Tag.300 Name
       * </pre>
       *
       * <code>optional string name = 300;</code>
       */
      public String getName() {
        // Lazy decode with UTF-8 check, as in getUid.
        Object ref = name_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  Tag.300 Name
       * </pre>
       *
       * <code>optional string name = 300;</code>
       */
      public ByteString
          getNameBytes() {
        // Encode-and-cache as in getUidBytes.
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  Tag.300 Name
       * </pre>
       *
       * <code>optional string name = 300;</code>
       */
      public Builder setName(
          String value) {
        // Rejects null before touching state; otherwise sets bit 0x4 and the value.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        name_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  Tag.300 Name
       * </pre>
       *
       * <code>optional string name = 300;</code>
       */
      public Builder clearName() {
        // Clears bit 0x4 and restores the default "".
        bitField0_ = (bitField0_ & ~0x00000004);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  Tag.300 Name
       * </pre>
       *
       * <code>optional string name = 300;</code>
       */
      public Builder setNameBytes(
          ByteString value) {
        // Stores unchecked bytes, as setUidBytes does.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        name_ = value;
        onChanged();
        return this;
      }

      /**
       * String or ByteString under presence bit 0x8.
       */
      private Object directory_ = "";
      /**
       * <pre>
       *  Tag.400 Path
       * </pre>
       *
       * <code>optional string directory = 400;</code>
       */
      public boolean hasDirectory() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <pre>
       *  Tag.400 Path
       * </pre>
       *
       * <code>optional string directory = 400;</code>
       */
      public String getDirectory() {
        // Lazy decode with UTF-8 check, as in getUid.
        Object ref = directory_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            directory_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  Tag.400 Path
       * </pre>
       *
       * <code>optional string directory = 400;</code>
       */
      public ByteString
          getDirectoryBytes() {
        // Encode-and-cache as in getUidBytes.
        Object ref = directory_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          directory_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  Tag.400 Path
       * </pre>
       *
       * <code>optional string directory = 400;</code>
       */
      public Builder setDirectory(
          String value) {
        // Rejects null; otherwise sets bit 0x8 and the value.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        directory_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  Tag.400 Path
       * </pre>
       *
       * <code>optional string directory = 400;</code>
       */
      public Builder clearDirectory() {
        // Clears bit 0x8 and restores the default "".
        bitField0_ = (bitField0_ & ~0x00000008);
        directory_ = getDefaultInstance().getDirectory();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  Tag.400 Path
       * </pre>
       *
       * <code>optional string directory = 400;</code>
       */
      public Builder setDirectoryBytes(
          ByteString value) {
        // Stores unchecked bytes under bit 0x8.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        directory_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable EMPTY list; while bit 0x10 is clear this builder does not
       * own the list and must copy it before writing.
       */
      private LazyStringList projectFiles_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write step every mutator runs first: on the first edit after clear, buildPartial
       * or a sharing merge, it copies the current elements into a new LazyStringArrayList and sets
       * bit 0x10; later edits skip the copy.
       */
      private void ensureProjectFilesIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          projectFiles_ = new LazyStringArrayList(projectFiles_);
          bitField0_ |= 0x00000010;
         }
      }
      /**
       * <pre>
       * Project Files
       * </pre>
       *
       * <code>repeated string projectFiles = 500;</code>
       */
      public ProtocolStringList
          getProjectFilesList() {
        // Returns a read-only view rather than the list itself, so callers cannot change the
        // elements without going through ensureProjectFilesIsMutable.
        return projectFiles_.getUnmodifiableView();
      }
      /**
       * <pre>
       * Project Files
       * </pre>
       *
       * <code>repeated string projectFiles = 500;</code>
       */
      public int getProjectFilesCount() {
        return projectFiles_.size();
      }
      /**
       * <pre>
       * Project Files
       * </pre>
       *
       * <code>repeated string projectFiles = 500;</code>
       */
      public String getProjectFiles(int index) {
        return projectFiles_.get(index);
      }
      /**
       * <pre>
       * Project Files
       * </pre>
       *
       * <code>repeated string projectFiles = 500;</code>
       */
      public ByteString
          getProjectFilesBytes(int index) {
        return projectFiles_.getByteString(index);
      }
      /**
       * <pre>
       * Project Files
       * </pre>
       *
       * <code>repeated string projectFiles = 500;</code>
       */
      public Builder setProjectFiles(
          int index, String value) {
        // Copies the list if needed, then replaces the element at index; an index outside 0 to
        // count-1 throws IndexOutOfBoundsException, and that copy is made even when the set then
        // fails.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureProjectFilesIsMutable();
        projectFiles_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Project Files
       * </pre>
       *
       * <code>repeated string projectFiles = 500;</code>
       */
      public Builder addProjectFiles(
          String value) {
        // Appends after ensuring ownership; null is rejected before the list is touched.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureProjectFilesIsMutable();
        projectFiles_.add(value);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Project Files
       * </pre>
       *
       * <code>repeated string projectFiles = 500;</code>
       */
      public Builder addAllProjectFiles(
          Iterable<String> values) {
        // Ensures ownership, then appends every value in iteration order;
        // AbstractMessageLite.Builder.addAll rejects null elements with NullPointerException.
        ensureProjectFilesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, projectFiles_);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Project Files
       * </pre>
       *
       * <code>repeated string projectFiles = 500;</code>
       */
      public Builder clearProjectFiles() {
        // Drops back to the shared EMPTY list and clears ownership, so nothing is copied until the
        // next add.
        projectFiles_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Project Files
       * </pre>
       *
       * <code>repeated string projectFiles = 500;</code>
       */
      public Builder addProjectFilesBytes(
          ByteString value) {
        // Appends raw bytes as an element without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureProjectFilesIsMutable();
        projectFiles_.add(value);
        onChanged();
        return this;
      }

      /**
       * Same copy-on-write scheme as projectFiles_, with ownership bit 0x20.
       */
      private LazyStringList checkpointFiles_ = LazyStringArrayList.EMPTY;
      /**
       * Copies on the first edit since the list was last shared, then sets bit 0x20.
       */
      private void ensureCheckpointFilesIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          checkpointFiles_ = new LazyStringArrayList(checkpointFiles_);
          bitField0_ |= 0x00000020;
         }
      }
      /**
       * <pre>
       * Checkpoint Files
       * </pre>
       *
       * <code>repeated string checkpointFiles = 600;</code>
       */
      public ProtocolStringList
          getCheckpointFilesList() {
        // Read-only view, so edits must go through the methods below.
        return checkpointFiles_.getUnmodifiableView();
      }
      /**
       * <pre>
       * Checkpoint Files
       * </pre>
       *
       * <code>repeated string checkpointFiles = 600;</code>
       */
      public int getCheckpointFilesCount() {
        return checkpointFiles_.size();
      }
      /**
       * <pre>
       * Checkpoint Files
       * </pre>
       *
       * <code>repeated string checkpointFiles = 600;</code>
       */
      public String getCheckpointFiles(int index) {
        return checkpointFiles_.get(index);
      }
      /**
       * <pre>
       * Checkpoint Files
       * </pre>
       *
       * <code>repeated string checkpointFiles = 600;</code>
       */
      public ByteString
          getCheckpointFilesBytes(int index) {
        return checkpointFiles_.getByteString(index);
      }
      /**
       * <pre>
       * Checkpoint Files
       * </pre>
       *
       * <code>repeated string checkpointFiles = 600;</code>
       */
      public Builder setCheckpointFiles(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCheckpointFilesIsMutable();
        // index must lie in 0 to count-1 or List.set throws.
        checkpointFiles_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Checkpoint Files
       * </pre>
       *
       * <code>repeated string checkpointFiles = 600;</code>
       */
      public Builder addCheckpointFiles(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCheckpointFilesIsMutable();
        checkpointFiles_.add(value);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Checkpoint Files
       * </pre>
       *
       * <code>repeated string checkpointFiles = 600;</code>
       */
      public Builder addAllCheckpointFiles(
          Iterable<String> values) {
        ensureCheckpointFilesIsMutable();
        // Appends in iteration order; null elements are rejected by the library helper.
        AbstractMessageLite.Builder.addAll(
            values, checkpointFiles_);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Checkpoint Files
       * </pre>
       *
       * <code>repeated string checkpointFiles = 600;</code>
       */
      public Builder clearCheckpointFiles() {
        // Back to EMPTY with ownership bit 0x20 cleared.
        checkpointFiles_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Checkpoint Files
       * </pre>
       *
       * <code>repeated string checkpointFiles = 600;</code>
       */
      public Builder addCheckpointFilesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCheckpointFilesIsMutable();
        checkpointFiles_.add(value);
        onChanged();
        return this;
      }

      /**
       * Same copy-on-write scheme as projectFiles_, with ownership bit 0x40.
       */
      private LazyStringList tclFiles_ = LazyStringArrayList.EMPTY;
      /**
       * Copies on the first edit since sharing, then sets bit 0x40.
       */
      private void ensureTclFilesIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          tclFiles_ = new LazyStringArrayList(tclFiles_);
          bitField0_ |= 0x00000040;
         }
      }
      /**
       * <pre>
       * TCL Files
       * </pre>
       *
       * <code>repeated string tclFiles = 700;</code>
       */
      public ProtocolStringList
          getTclFilesList() {
        // Read-only view of the builder's list.
        return tclFiles_.getUnmodifiableView();
      }
      /**
       * <pre>
       * TCL Files
       * </pre>
       *
       * <code>repeated string tclFiles = 700;</code>
       */
      public int getTclFilesCount() {
        return tclFiles_.size();
      }
      /**
       * <pre>
       * TCL Files
       * </pre>
       *
       * <code>repeated string tclFiles = 700;</code>
       */
      public String getTclFiles(int index) {
        return tclFiles_.get(index);
      }
      /**
       * <pre>
       * TCL Files
       * </pre>
       *
       * <code>repeated string tclFiles = 700;</code>
       */
      public ByteString
          getTclFilesBytes(int index) {
        return tclFiles_.getByteString(index);
      }
      /**
       * <pre>
       * TCL Files
       * </pre>
       *
       * <code>repeated string tclFiles = 700;</code>
       */
      public Builder setTclFiles(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTclFilesIsMutable();
        // index must lie in 0 to count-1.
        tclFiles_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * TCL Files
       * </pre>
       *
       * <code>repeated string tclFiles = 700;</code>
       */
      public Builder addTclFiles(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTclFilesIsMutable();
        tclFiles_.add(value);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * TCL Files
       * </pre>
       *
       * <code>repeated string tclFiles = 700;</code>
       */
      public Builder addAllTclFiles(
          Iterable<String> values) {
        ensureTclFilesIsMutable();
        // Appends every value in order after ensuring ownership.
        AbstractMessageLite.Builder.addAll(
            values, tclFiles_);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * TCL Files
       * </pre>
       *
       * <code>repeated string tclFiles = 700;</code>
       */
      public Builder clearTclFiles() {
        // Back to EMPTY with ownership bit 0x40 cleared.
        tclFiles_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * TCL Files
       * </pre>
       *
       * <code>repeated string tclFiles = 700;</code>
       */
      public Builder addTclFilesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTclFilesIsMutable();
        tclFiles_.add(value);
        onChanged();
        return this;
      }

      /**
       * Same copy-on-write scheme as projectFiles_, with ownership bit 0x80.
       */
      private LazyStringList pythonFiles_ = LazyStringArrayList.EMPTY;
      /**
       * Copies on the first edit since sharing, then sets bit 0x80.
       */
      private void ensurePythonFilesIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          pythonFiles_ = new LazyStringArrayList(pythonFiles_);
          bitField0_ |= 0x00000080;
         }
      }
      /**
       * <pre>
       * Python Files
       * </pre>
       *
       * <code>repeated string pythonFiles = 800;</code>
       */
      public ProtocolStringList
          getPythonFilesList() {
        // Read-only view of the builder's list.
        return pythonFiles_.getUnmodifiableView();
      }
      /**
       * <pre>
       * Python Files
       * </pre>
       *
       * <code>repeated string pythonFiles = 800;</code>
       */
      public int getPythonFilesCount() {
        return pythonFiles_.size();
      }
      /**
       * <pre>
       * Python Files
       * </pre>
       *
       * <code>repeated string pythonFiles = 800;</code>
       */
      public String getPythonFiles(int index) {
        return pythonFiles_.get(index);
      }
      /**
       * <pre>
       * Python Files
       * </pre>
       *
       * <code>repeated string pythonFiles = 800;</code>
       */
      public ByteString
          getPythonFilesBytes(int index) {
        return pythonFiles_.getByteString(index);
      }
      /**
       * <pre>
       * Python Files
       * </pre>
       *
       * <code>repeated string pythonFiles = 800;</code>
       */
      public Builder setPythonFiles(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePythonFilesIsMutable();
        // index must lie in 0 to count-1.
        pythonFiles_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Python Files
       * </pre>
       *
       * <code>repeated string pythonFiles = 800;</code>
       */
      public Builder addPythonFiles(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePythonFilesIsMutable();
        pythonFiles_.add(value);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Python Files
       * </pre>
       *
       * <code>repeated string pythonFiles = 800;</code>
       */
      public Builder addAllPythonFiles(
          Iterable<String> values) {
        ensurePythonFilesIsMutable();
        // Appends every value in order after ensuring ownership.
        AbstractMessageLite.Builder.addAll(
            values, pythonFiles_);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Python Files
       * </pre>
       *
       * <code>repeated string pythonFiles = 800;</code>
       */
      public Builder clearPythonFiles() {
        // Back to EMPTY with ownership bit 0x80 cleared.
        pythonFiles_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Python Files
       * </pre>
       *
       * <code>repeated string pythonFiles = 800;</code>
       */
      public Builder addPythonFilesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePythonFilesIsMutable();
        pythonFiles_.add(value);
        onChanged();
        return this;
      }

      /**
       * Presence is tracked by builder bit 0x100, which buildPartial turns into message bit 0x10.
       */
      private boolean hasSources_ ;
      /**
       * <pre>
       * Tells if there are any sources open in the workspace
       * </pre>
       *
       * <code>optional bool hasSources = 900;</code>
       */
      public boolean hasHasSources() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <pre>
       * Tells if there are any sources open in the workspace
       * </pre>
       *
       * <code>optional bool hasSources = 900;</code>
       */
      public boolean getHasSources() {
        return hasSources_;
      }
      /**
       * <pre>
       * Tells if there are any sources open in the workspace
       * </pre>
       *
       * <code>optional bool hasSources = 900;</code>
       */
      public Builder setHasSources(boolean value) {
        // Setting false still marks the field present, so it is written and hasHasSources is true
        // on the built message.
        bitField0_ |= 0x00000100;
        hasSources_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Tells if there are any sources open in the workspace
       * </pre>
       *
       * <code>optional bool hasSources = 900;</code>
       */
      public Builder clearHasSources() {
        // Clears bit 0x100 so the flag is neither written nor reported present.
        bitField0_ = (bitField0_ & ~0x00000100);
        hasSources_ = false;
        onChanged();
        return this;
      }

      /**
       * Same copy-on-write scheme as projectFiles_, with ownership bit 0x200.
       */
      private LazyStringList openProjects_ = LazyStringArrayList.EMPTY;
      /**
       * Copies on the first edit since sharing, then sets bit 0x200.
       */
      private void ensureOpenProjectsIsMutable() {
        if (!((bitField0_ & 0x00000200) == 0x00000200)) {
          openProjects_ = new LazyStringArrayList(openProjects_);
          bitField0_ |= 0x00000200;
         }
      }
      /**
       * <pre>
       * Lists all the open projects
       * </pre>
       *
       * <code>repeated string openProjects = 1000;</code>
       */
      public ProtocolStringList
          getOpenProjectsList() {
        // Read-only view of the builder's list.
        return openProjects_.getUnmodifiableView();
      }
      /**
       * <pre>
       * Lists all the open projects
       * </pre>
       *
       * <code>repeated string openProjects = 1000;</code>
       */
      public int getOpenProjectsCount() {
        return openProjects_.size();
      }
      /**
       * <pre>
       * Lists all the open projects
       * </pre>
       *
       * <code>repeated string openProjects = 1000;</code>
       */
      public String getOpenProjects(int index) {
        return openProjects_.get(index);
      }
      /**
       * <pre>
       * Lists all the open projects
       * </pre>
       *
       * <code>repeated string openProjects = 1000;</code>
       */
      public ByteString
          getOpenProjectsBytes(int index) {
        return openProjects_.getByteString(index);
      }
      /**
       * <pre>
       * Lists all the open projects
       * </pre>
       *
       * <code>repeated string openProjects = 1000;</code>
       */
      public Builder setOpenProjects(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureOpenProjectsIsMutable();
        // index must lie in 0 to count-1.
        openProjects_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Lists all the open projects
       * </pre>
       *
       * <code>repeated string openProjects = 1000;</code>
       */
      public Builder addOpenProjects(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureOpenProjectsIsMutable();
        openProjects_.add(value);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Lists all the open projects
       * </pre>
       *
       * <code>repeated string openProjects = 1000;</code>
       */
      public Builder addAllOpenProjects(
          Iterable<String> values) {
        ensureOpenProjectsIsMutable();
        // Appends every value in order after ensuring ownership.
        AbstractMessageLite.Builder.addAll(
            values, openProjects_);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Lists all the open projects
       * </pre>
       *
       * <code>repeated string openProjects = 1000;</code>
       */
      public Builder clearOpenProjects() {
        // Back to EMPTY with ownership bit 0x200 cleared.
        openProjects_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Lists all the open projects
       * </pre>
       *
       * <code>repeated string openProjects = 1000;</code>
       */
      public Builder addOpenProjectsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureOpenProjectsIsMutable();
        openProjects_.add(value);
        onChanged();
        return this;
      }

      /**
       * String or ByteString under builder bit 0x400, which becomes message bit 0x20.
       */
      private Object currentProject_ = "";
      /**
       * <pre>
       * Current open project
       * </pre>
       *
       * <code>optional string currentProject = 1100;</code>
       */
      public boolean hasCurrentProject() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <pre>
       * Current open project
       * </pre>
       *
       * <code>optional string currentProject = 1100;</code>
       */
      public String getCurrentProject() {
        // Lazy decode with UTF-8 check, as in getUid.
        Object ref = currentProject_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            currentProject_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * Current open project
       * </pre>
       *
       * <code>optional string currentProject = 1100;</code>
       */
      public ByteString
          getCurrentProjectBytes() {
        // Encode-and-cache as in getUidBytes.
        Object ref = currentProject_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          currentProject_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * Current open project
       * </pre>
       *
       * <code>optional string currentProject = 1100;</code>
       */
      public Builder setCurrentProject(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets builder bit 0x400 once null has been ruled out.
  bitField0_ |= 0x00000400;
        currentProject_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Current open project
       * </pre>
       *
       * <code>optional string currentProject = 1100;</code>
       */
      public Builder clearCurrentProject() {
        bitField0_ = (bitField0_ & ~0x00000400);
        // Clears bit 0x400 and restores the default "".
        currentProject_ = getDefaultInstance().getCurrentProject();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Current open project
       * </pre>
       *
       * <code>optional string currentProject = 1100;</code>
       */
      public Builder setCurrentProjectBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Stores unchecked bytes under bit 0x400.
  bitField0_ |= 0x00000400;
        currentProject_ = value;
        onChanged();
        return this;
      }

      /**
       * Unsigned 64-bit value in a long, present only while builder bit 0x800 is set.
       */
      private long taskElapsedTime_ ;
      /**
       * <pre>
       * Time taken for current task
       * </pre>
       *
       * <code>optional uint64 taskElapsedTime = 2000;</code>
       */
      public boolean hasTaskElapsedTime() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <pre>
       * Time taken for current task
       * </pre>
       *
       * <code>optional uint64 taskElapsedTime = 2000;</code>
       */
      public long getTaskElapsedTime() {
        return taskElapsedTime_;
      }
      /**
       * <pre>
       * Time taken for current task
       * </pre>
       *
       * <code>optional uint64 taskElapsedTime = 2000;</code>
       */
      public Builder setTaskElapsedTime(long value) {
        // Any long is accepted; a negative long stands for a uint64 above Long.MAX_VALUE.
        bitField0_ |= 0x00000800;
        taskElapsedTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Time taken for current task
       * </pre>
       *
       * <code>optional uint64 taskElapsedTime = 2000;</code>
       */
      public Builder clearTaskElapsedTime() {
        // Clears bit 0x800 and zeroes the value.
        bitField0_ = (bitField0_ & ~0x00000800);
        taskElapsedTime_ = 0L;
        onChanged();
        return this;
      }

      /**
       * String or ByteString under builder bit 0x1000, which becomes message bit 0x80.
       */
      private Object metadata_ = "";
      /**
       * <pre>
       * Metadata
       * </pre>
       *
       * <code>optional string metadata = 3000;</code>
       */
      public boolean hasMetadata() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <pre>
       * Metadata
       * </pre>
       *
       * <code>optional string metadata = 3000;</code>
       */
      public String getMetadata() {
        // Lazy decode with UTF-8 check, as in getUid.
        Object ref = metadata_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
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
       * <pre>
       * Metadata
       * </pre>
       *
       * <code>optional string metadata = 3000;</code>
       */
      public ByteString
          getMetadataBytes() {
        // Encode-and-cache as in getUidBytes.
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
       * <pre>
       * Metadata
       * </pre>
       *
       * <code>optional string metadata = 3000;</code>
       */
      public Builder setMetadata(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets builder bit 0x1000 once null has been ruled out.
  bitField0_ |= 0x00001000;
        metadata_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Metadata
       * </pre>
       *
       * <code>optional string metadata = 3000;</code>
       */
      public Builder clearMetadata() {
        bitField0_ = (bitField0_ & ~0x00001000);
        // Restores the default "" after clearing bit 0x1000.
        metadata_ = getDefaultInstance().getMetadata();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Metadata
       * </pre>
       *
       * <code>optional string metadata = 3000;</code>
       */
      public Builder setMetadataBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Stores unchecked bytes under bit 0x1000.
  bitField0_ |= 0x00001000;
        metadata_ = value;
        onChanged();
        return this;
      }
      /**
       * Both unknown-field methods delegate to the base builder unchanged; final keeps them from
       * being overridden further.
       */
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

    }

    /**
     * Shared empty instance: every field absent, every string "", every list EMPTY. toBuilder and
     * mergeFrom compare against it by identity to skip needless work.
     */
    private static final VegaWorkspace DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VegaWorkspace();
    }

    /**
     * Always returns the same instance, so callers may compare with == against it.
     */
    public static VegaWorkspace getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Turns a CodedInputStream into a message through the private parsing constructor; the
     * inherited parseFrom methods wrap parsePartialFrom with checks that input ended cleanly and
     * the message is initialized.
     */
    @Deprecated public static final Parser<VegaWorkspace>
        PARSER = new AbstractParser<VegaWorkspace>() {
      @Override
      public VegaWorkspace parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each call allocates a new message; a failure surfaces as InvalidProtocolBufferException
        // carrying the partial instance.
        return new VegaWorkspace(input, extensionRegistry);
      }
    };

    /**
     * Accessor for PARSER, whose public field is marked deprecated.
     */
    public static Parser<VegaWorkspace> parser() {
      return PARSER;
    }

    @Override
    public Parser<VegaWorkspace> getParserForType() {
      return PARSER;
    }

    @Override
    public VegaWorkspace getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-side contract for the request and its builder. Both fields are required, so a request
   * that passed build or a full parse always has both present, while a partial build or partial
   * parse may lack either.
   */
  public interface VegaWorkspaceRequestOrBuilder extends
      MessageOrBuilder {

    /**
     * <pre>
     * Tag.100 Name
     * </pre>
     *
     * <code>required string name = 100;</code>
     */
    boolean hasName();
    /**
     * <pre>
     * Tag.100 Name
     * </pre>
     *
     * <code>required string name = 100;</code>
     */
    String getName();
    /**
     * <pre>
     * Tag.100 Name
     * </pre>
     *
     * <code>required string name = 100;</code>
     */
    ByteString
        getNameBytes();

    /**
     * <pre>
     * Tag.200 Location
     * </pre>
     *
     * <code>required string location = 200;</code>
     */
    boolean hasLocation();
    /**
     * <pre>
     * Tag.200 Location
     * </pre>
     *
     * <code>required string location = 200;</code>
     */
    String getLocation();
    /**
     * <pre>
     * Tag.200 Location
     * </pre>
     *
     * <code>required string location = 200;</code>
     */
    ByteString
        getLocationBytes();
  }
  /**
   * <pre>
   * Request for getVegaWorkspace
   * </pre>
   *
   * Protobuf type {@code VegaWorkspaceRequest}
   */
  public  static final class VegaWorkspaceRequest extends
      GeneratedMessageV3 implements
      VegaWorkspaceRequestOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use VegaWorkspaceRequest.newBuilder() to construct.
    private VegaWorkspaceRequest(GeneratedMessageV3.Builder<?> builder) {
      // Only buildPartial calls this; the base constructor takes the builder's unknown fields.
      super(builder);
    }
    /**
     * Both strings start as "" with no presence bits; DEFAULT_INSTANCE keeps this state.
     */
    private VegaWorkspaceRequest() {
      name_ = "";
      location_ = "";
    }

    /**
     * Holds unrecognised fields read by the parsing constructor, for writeTo to emit again.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same parsing loop as VegaWorkspace's: name arrives as tag 802 (100*8+2) and location as tag
     * 1602 (200*8+2); any other tag goes to unknownFields. Missing required fields are not an
     * error here; isInitialized reports them later.
     */
    private VegaWorkspaceRequest(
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
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Raw bytes kept unchecked, presence bit 0x1; a repeated tag overwrites the earlier
            // value.
            case 802: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              name_ = bs;
              break;
            }
            // Raw bytes kept unchecked, presence bit 0x2.
            case 1602: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              location_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partially read request is attached so Builder.mergeFrom can recover it.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure, so a recovered partial request also carries its unknown
        // fields.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Second message type of the file descriptor built in the outer static block.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return VegaWorkspaceMgrProtobuf.internal_static_VegaWorkspaceRequest_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VegaWorkspaceMgrProtobuf.internal_static_VegaWorkspaceRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VegaWorkspaceRequest.class, Builder.class);
    }

    /**
     * Presence bits 0x1 name and 0x2 location; the builder uses the same layout, so buildPartial
     * copies them one for one.
     */
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 100;
    /**
     * String or ByteString; volatile so the form cached by a getter is seen whole by other
     * threads.
     */
    private volatile Object name_;
    /**
     * <pre>
     * Tag.100 Name
     * </pre>
     *
     * <code>required string name = 100;</code>
     */
    @Override
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * Tag.100 Name
     * </pre>
     *
     * <code>required string name = 100;</code>
     */
    @Override
    public String getName() {
      // Decodes held bytes and caches the String only when they are valid UTF-8.
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Tag.100 Name
     * </pre>
     *
     * <code>required string name = 100;</code>
     */
    @Override
    public ByteString
        getNameBytes() {
      // Encodes a held String once and caches the ByteString.
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LOCATION_FIELD_NUMBER = 200;
    /**
     * Same String-or-ByteString storage as name_, under bit 0x2.
     */
    private volatile Object location_;
    /**
     * <pre>
     * Tag.200 Location
     * </pre>
     *
     * <code>required string location = 200;</code>
     */
    @Override
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * Tag.200 Location
     * </pre>
     *
     * <code>required string location = 200;</code>
     */
    @Override
    public String getLocation() {
      // Lazy decode with UTF-8 check, as in getName.
      Object ref = location_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          location_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Tag.200 Location
     * </pre>
     *
     * <code>required string location = 200;</code>
     */
    @Override
    public ByteString
        getLocationBytes() {
      // Encode-and-cache as in getNameBytes.
      Object ref = location_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        location_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Memo for isInitialized: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // A missing name or location makes the request uninitialized, and the answer is cached so
      // the check runs once per message. For example, a request holding only name returns false,
      // and build on such a builder throws.
      if (!hasName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLocation()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes whatever is present without checking required fields: name, then location, then
      // unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        GeneratedMessageV3.writeString(output, 100, name_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        GeneratedMessageV3.writeString(output, 200, location_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Computed once and cached; for name "ab" the tag 802 takes 2 bytes, the length 1 and the
      // text 2, so 5.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += GeneratedMessageV3.computeStringSize(100, name_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += GeneratedMessageV3.computeStringSize(200, location_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Requests are equal when both fields have the same presence and value and the unknown fields
     * match.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof VegaWorkspaceRequest)) {
        return super.equals(obj);
      }
      VegaWorkspaceRequest other = (VegaWorkspaceRequest) obj;

      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasLocation() != other.hasLocation()) return false;
      if (hasLocation()) {
        if (!getLocation()
            .equals(other.getLocation())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero means not computed yet; each present field mixes its number and value into the cached
      // result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasLocation()) {
        hash = (37 * hash) + LOCATION_FIELD_NUMBER;
        hash = (53 * hash) + getLocation().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Unlike parsePartialFrom, these reject input lacking name or location with
     * InvalidProtocolBufferException, because the parser checks isInitialized after reading.
     */
    public static VegaWorkspaceRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VegaWorkspaceRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VegaWorkspaceRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VegaWorkspaceRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VegaWorkspaceRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VegaWorkspaceRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads report read failures as IOException.
     */
    public static VegaWorkspaceRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static VegaWorkspaceRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length first; returns null when the stream is already at its end.
     */
    public static VegaWorkspaceRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static VegaWorkspaceRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VegaWorkspaceRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static VegaWorkspaceRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Returns a fresh empty Builder.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VegaWorkspaceRequest prototype) {
      // Copies the prototype's present fields into a new builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this request is edited inside a parent builder.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * Request for getVegaWorkspace
     * </pre>
     *
     * Protobuf type {@code VegaWorkspaceRequest}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        VegaWorkspaceRequestOrBuilder {
      /**
       * Builder for VegaWorkspaceRequest; fields are set here and copied into a new message by
       * buildPartial.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return VegaWorkspaceMgrProtobuf.internal_static_VegaWorkspaceRequest_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return VegaWorkspaceMgrProtobuf.internal_static_VegaWorkspaceRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VegaWorkspaceRequest.class, Builder.class);
      }

      // Construct using VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest.newBuilder()
      private Builder() {
        // Does nothing extra: the called method's check has an empty body.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // The flag test is empty because the request has no message-typed fields.
        if (VegaWorkspaceRequest.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets both strings to "" and clears both presence bits, along with the base builder's
       * unknown fields.
       */
      @Override
      public Builder clear() {
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        location_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return VegaWorkspaceMgrProtobuf.internal_static_VegaWorkspaceRequest_descriptor;
      }

      @Override
      public VegaWorkspaceRequest getDefaultInstanceForType() {
        return VegaWorkspaceRequest.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when name or location is unset; buildPartial returns
       * the incomplete request instead.
       */
      @Override
      public VegaWorkspaceRequest build() {
        VegaWorkspaceRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bits map one to one; both strings are copied in whatever form they are held.
       */
      @Override
      public VegaWorkspaceRequest buildPartial() {
        VegaWorkspaceRequest result = new VegaWorkspaceRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.location_ = location_;
        result.bitField0_ = to_bitField0_;
        // Updates the base builder's change tracking for a parent builder.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Descriptor-based edits delegate to the base builder; the casts only narrow the return
        // type.
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      /**
       * An exact VegaWorkspaceRequest takes the typed merge; other Message types go through the
       * base reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof VegaWorkspaceRequest) {
          return mergeFrom((VegaWorkspaceRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The default instance is skipped; each present field in other overwrites this builder's
       * value, and unknown fields are combined.
       */
      public Builder mergeFrom(VegaWorkspaceRequest other) {
        if (other == VegaWorkspaceRequest.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasLocation()) {
          bitField0_ |= 0x00000002;
          location_ = other.location_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        // Called even when only unknown fields changed, so a parent builder hears of the merge.
        onChanged();
        return this;
      }

      /**
       * Checked on every call rather than cached, because a builder can change between calls.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasName()) {
          return false;
        }
        if (!hasLocation()) {
          return false;
        }
        return true;
      }

      /**
       * Uses parsePartialFrom, so missing required fields do not fail here; they surface later at
       * build. On a parse error the fields read so far are merged before the exception propagates.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        VegaWorkspaceRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (VegaWorkspaceRequest) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits 0x1 name and 0x2 location, same layout as the message.
       */
      private int bitField0_;

      /**
       * String or ByteString, starting as "" with bit 0x1 clear.
       */
      private Object name_ = "";
      /**
       * <pre>
       * Tag.100 Name
       * </pre>
       *
       * <code>required string name = 100;</code>
       */
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <pre>
       * Tag.100 Name
       * </pre>
       *
       * <code>required string name = 100;</code>
       */
      public String getName() {
        // Lazy decode with UTF-8 check, as in the message's getName.
        Object ref = name_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * Tag.100 Name
       * </pre>
       *
       * <code>required string name = 100;</code>
       */
      public ByteString
          getNameBytes() {
        // Encodes a held String once and caches the ByteString.
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * Tag.100 Name
       * </pre>
       *
       * <code>required string name = 100;</code>
       */
      public Builder setName(
          String value) {
        // Null throws NullPointerException with no state change; "" is accepted and satisfies the
        // required check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Tag.100 Name
       * </pre>
       *
       * <code>required string name = 100;</code>
       */
      public Builder clearName() {
        // Clears bit 0x1, so isInitialized turns false until name is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Tag.100 Name
       * </pre>
       *
       * <code>required string name = 100;</code>
       */
      public Builder setNameBytes(
          ByteString value) {
        // Stores unchecked bytes under bit 0x1.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
      }

      /**
       * String or ByteString, starting as "" with bit 0x2 clear.
       */
      private Object location_ = "";
      /**
       * <pre>
       * Tag.200 Location
       * </pre>
       *
       * <code>required string location = 200;</code>
       */
      public boolean hasLocation() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <pre>
       * Tag.200 Location
       * </pre>
       *
       * <code>required string location = 200;</code>
       */
      public String getLocation() {
        // Lazy decode with UTF-8 check.
        Object ref = location_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            location_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * Tag.200 Location
       * </pre>
       *
       * <code>required string location = 200;</code>
       */
      public ByteString
          getLocationBytes() {
        // Encode-and-cache of the held String.
        Object ref = location_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          location_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * Tag.200 Location
       * </pre>
       *
       * <code>required string location = 200;</code>
       */
      public Builder setLocation(
          String value) {
        // Null is rejected; otherwise sets bit 0x2, satisfying the required check for location.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        location_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Tag.200 Location
       * </pre>
       *
       * <code>required string location = 200;</code>
       */
      public Builder clearLocation() {
        // Clears bit 0x2, so isInitialized turns false until location is set again.
        bitField0_ = (bitField0_ & ~0x00000002);
        location_ = getDefaultInstance().getLocation();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Tag.200 Location
       * </pre>
       *
       * <code>required string location = 200;</code>
       */
      public Builder setLocationBytes(
          ByteString value) {
        // Stores unchecked bytes under bit 0x2.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        location_ = value;
        onChanged();
        return this;
      }
      /**
       * Both unknown-field methods delegate to the base builder; final keeps them from being
       * overridden further.
       */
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

    }

    /**
     * Shared empty request with neither field present; it is not initialized, and toBuilder and
     * mergeFrom compare against it by identity.
     */
    private static final VegaWorkspaceRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VegaWorkspaceRequest();
    }

    /**
     * Always returns the same instance.
     */
    public static VegaWorkspaceRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Creates requests through the private parsing constructor; the inherited parseFrom methods
     * add the end-of-input and required-field checks.
     */
    @Deprecated public static final Parser<VegaWorkspaceRequest>
        PARSER = new AbstractParser<VegaWorkspaceRequest>() {
      @Override
      public VegaWorkspaceRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each call allocates a new request; missing required fields are allowed at this stage.
        return new VegaWorkspaceRequest(input, extensionRegistry);
      }
    };

    /**
     * Accessor for PARSER, whose public field is marked deprecated.
     */
    public static Parser<VegaWorkspaceRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<VegaWorkspaceRequest> getParserForType() {
      return PARSER;
    }

    @Override
    public VegaWorkspaceRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once by the static block below and read by each message's getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_VegaWorkspace_descriptor;
  /**
   * Reflection table for VegaWorkspace, bound to accessor methods lazily by
   * ensureFieldAccessorsInitialized.
   */
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_VegaWorkspace_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_VegaWorkspaceRequest_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_VegaWorkspaceRequest_fieldAccessorTable;

  /**
   * File-level descriptor; it is non-null once the static block below has run.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned inside the assigner callback during internalBuildGeneratedFileFrom rather than by a
   * direct assignment in the static block.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor for the whole file, split into string pieces and passed verbatim to
    // the descriptor builder; its field numbers and message order must agree with the tag
    // constants and indexes used elsewhere in this file.
    String[] descriptorData = {
      "\n\036VegaWorkspaceMgrProtobuf.proto\"\236\002\n\rVe" +
      "gaWorkspace\022\013\n\003uid\030d \001(\t\022\021\n\010hashCode\030\310\001" +
      " \001(\r\022\r\n\004name\030\254\002 \001(\t\022\022\n\tdirectory\030\220\003 \001(\t" +
      "\022\025\n\014projectFiles\030\364\003 \003(\t\022\030\n\017checkpointFi" +
      "les\030\330\004 \003(\t\022\021\n\010tclFiles\030\274\005 \003(\t\022\024\n\013python" +
      "Files\030\240\006 \003(\t\022\023\n\nhasSources\030\204\007 \001(\010\022\025\n\014op" +
      "enProjects\030\350\007 \003(\t\022\027\n\016currentProject\030\314\010 " +
      "\001(\t\022\030\n\017taskElapsedTime\030\320\017 \001(\004\022\021\n\010metadat" +
      "a\030\270\027 \001(\t\"7\n\024VegaWorkspaceRequest\022\014\n\004name" +
      "\030d \002(\t\022\021\n\010location\030\310\001 \002(\t2_\n VegaWorkspa" +
      "ceServicesProtobufNEW\022;\n\020getVegaWorkspac",
      "e\022\025.VegaWorkspaceRequest\032\016.VegaWorkspace" +
      "\"\000B\034\n\032ui.vega.protobuf.workspace"
    };
    // Callback that receives the built FileDescriptor and stores it in descriptor; returning null
    // means no extension registry is required.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the FileDescriptor from the serialized data with an empty dependency array, then
    // invokes the assigner, which is what makes getDescriptor usable on the next line.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // The indexes 0 and 1 follow the order of message types in the descriptor data; swapping them
    // would bind each class to the other's fields.
    internal_static_VegaWorkspace_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are the accessor stems (Uid gives getUid, hasUid and setUid), listed in field
    // declaration order; reflection resolves methods by these names when
    // ensureFieldAccessorsInitialized first runs, so a renamed accessor must be renamed here too.
    internal_static_VegaWorkspace_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_VegaWorkspace_descriptor,
        new String[] { "Uid", "HashCode", "Name", "Directory", "ProjectFiles", "CheckpointFiles", "TclFiles", "PythonFiles", "HasSources", "OpenProjects", "CurrentProject", "TaskElapsedTime", "Metadata", });
    // Second message type of the file, used by VegaWorkspaceRequest.
    internal_static_VegaWorkspaceRequest_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Accessor stems for the request's two fields, Name and Location, in declaration order.
    internal_static_VegaWorkspaceRequest_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_VegaWorkspaceRequest_descriptor,
        new String[] { "Name", "Location", });
  }

}
