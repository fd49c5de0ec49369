/*
 * Builds a Workspace protobuf message from a directory, a name, file lists and task details, and
 * can register it in the shared VegaDB instance. The build method asks VegaDB for a fresh uid,
 * adds canonical paths only for non-empty file lists, and registers the built message under that
 * uid when requested. The lookup methods read workspaces back from the same VegaDB instance by
 * uid.
 */
package ui.vega.workspace;

import java.io.File;
import java.util.List;

import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.file.HFileUtils;
import ui.vega.db.VegaDB;
import ui.vega.protobuf.workspace.VegaWorkspaceProtobuf.Workspace;

public class VegaWorkspaceApi {

    public static Workspace generateVegaWorkspaceProtobuf(String workspaceName, String dir, List<File> projectFilesList,
            List<File> checkpointFilesList, List<File> tclFilesList, List<File> pythonFilesList, boolean hasSources, long taskElapsedTime, boolean isRegister) {
        Workspace.Builder builder = Workspace.newBuilder();
        builder.setDirectory(dir);

        // A new uid is requested on every call, even when the result is not registered. If it is
        // not valid, the uid field stays unset, and registration below uses whatever uid the
        // builder then holds.
        String uid = VegaDB.sharedInstance().generateWorkspaceUid();
        if (Strings.isValid(uid)) {
            builder.setUid(uid);
        }

        // The hash code is set for any non-null name, even one that fails the validity check
        // below, so a name can be hashed without being stored.
        if (workspaceName != null) {
            builder.setHashCode(workspaceName.hashCode());
        }

        if (Strings.isValid(workspaceName)) {
            builder.setName(workspaceName);
        }

        if (HCollectionUtils.isValid(projectFilesList)) {
            builder.addAllProjectFiles(HFileUtils.getCanonicalPaths(projectFilesList));
        }

        if (HCollectionUtils.isValid(checkpointFilesList)) {
            builder.addAllCheckpointFiles(HFileUtils.getCanonicalPaths(checkpointFilesList));
        }

        if (HCollectionUtils.isValid(tclFilesList)) {
            builder.addAllTclFiles(HFileUtils.getCanonicalPaths(tclFilesList));
        }

        if (HCollectionUtils.isValid(pythonFilesList)) {
            builder.addAllPythonFiles(HFileUtils.getCanonicalPaths(pythonFilesList));
        }

        builder.setHasSources(hasSources);
        
        // Zero or negative elapsed times leave the field unset.
        if(taskElapsedTime > 0) {
        	builder.setTaskElapsedTime(taskElapsedTime);
        }
        
        Workspace vegaWorkspaceProtobuf = builder.build();

        // Registration runs after build, so the stored message is the same instance that is
        // returned.
        if(isRegister) {
        	VegaDB.sharedInstance().registerVegaWorkspace(builder.getUid(), vegaWorkspaceProtobuf);
        }
        
        return vegaWorkspaceProtobuf;
    }

    public static Workspace getVegaWorkspaceFromUid(String uid) {
        return VegaDB.sharedInstance().getVegaWorkspace(uid);
    }
    
    public static String getVegaWorkspaceDirFromUid(String uid) {
        Workspace vegaWorkspaceProtobuf = VegaDB.sharedInstance().getVegaWorkspace(uid);

        // Returns null when the lookup finds no workspace for the uid.
        if(vegaWorkspaceProtobuf != null) {
        	return vegaWorkspaceProtobuf.getDirectory();
        }
        
        return null;
    }
}
