package ui.views.noc.constraints.yFiles;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.IBend;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.utils.IListEnumerable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Groups edges that share one port location and finds where their orthogonal bend paths split
 * apart.
 */
public class EdgeGroup {
    /**
     * Coordinate tolerance used for every position comparison in this class.
     */
    public static final double EPS = 0.001;
    private List<IEdge> m_edges;
    private final PointD m_sharedPortLocation; //same for all the edges

    public EdgeGroup(PointD sharedPortLocation) {
        m_sharedPortLocation = sharedPortLocation;
    }

    public void addEdges(List<IEdge> edges) {
        m_edges = edges;
    }

    public List<IEdge> getEdges() {
        return m_edges;
    }

    /**
     * addEdges must be called first. Returns one point per pair of edges, so 3 edges give 3
     * points, and 0 or 1 edge give an empty list.
     */
    public List<PointD> findJunctionPoint() {
        // 1. Create list of lists of edge bend locations, each ending at the edge's other port
        final List<List<PointD>> paths = new ArrayList<>();
        m_edges.forEach(edge -> {
            // Orders every path to start at the shared port, so bends of an edge whose target sits
            // there are reversed.
            final boolean groupedAtTarget = isEdgeGroupedAtTarget(edge);
            final List<PointD> bends = new ArrayList<>();
            for (IBend bend : groupedAtTarget ? reverseList(toList(edge.getBends())) : toList(edge.getBends())) {
                bends.add(new PointD(bend.getLocation().getX(), bend.getLocation().getY()));
            }
            bends.add(Objects.requireNonNull(groupedAtTarget ? edge.getSourcePort() : edge.getTargetPort()).getLocation());

            paths.add(bends);
        });

        List<PointD> points = new ArrayList<>();
        // 2. Compare the paths pairwise to find their junction points
        for (int i = 0; i < paths.size(); i++) {
            for (int j = i + 1; j < paths.size(); j++) {
                points.add(findJunctionPoint(paths.get(i), paths.get(j)));
            }
        }

        return points;
    }

    /**
     * Determine the point, starting from the shared port, where both paths diverge
     */
    private PointD findJunctionPoint(final List<PointD> path1, final List<PointD> path2) {
        // Walks both paths point by point outward from the port. Two edges that leave the port in
        // different directions split at the shared port itself.
        int maxPathLength = Math.max(path1.size(), path2.size());
        List<List<PointD>> paths = new ArrayList<>();
        paths.add(path1);
        paths.add(path2);
        PointD junctionPoint = m_sharedPortLocation;
        for (int i = 0; i < maxPathLength; i++) {
            PointD junctionPointCandidate = null; //may change during the path loop
            boolean pathsDiverged = false;
            boolean atLeastOnePathWillDiverge = false;
            for (List<PointD> path : paths) {
                // A path without a point at this index ended at the junction point, on the other
                // path, so the paths split there.
                if (path.size() <= i) {
                    return junctionPoint;
                }
                // for each path find bend
                PointD bend = path.get(i);
                // if this is the first bend with this index, set its point as candidate for junction.
                if (junctionPointCandidate == null) {
                    junctionPointCandidate = bend;
                } // otherwise compare with previous point
                // Junction (0,0), candidate (0,5), bend (0,10): the candidate lies on the segment
                // to the bend, so (0,5) is where the paths split. A bend at (5,0) lies on neither
                // segment, so the paths diverged at (0,0).
                if (!junctionPointCandidate.equalsEps(bend, EPS)) {
                    if (isPointOnSegment(junctionPointCandidate, junctionPoint, bend)) {
                        atLeastOnePathWillDiverge = true;
                    } else if (isPointOnSegment(bend, junctionPoint, junctionPointCandidate)) {
                        atLeastOnePathWillDiverge = true;
                        junctionPointCandidate = bend; //candidate changed
                    } else {
                        pathsDiverged = true;
                    }
                }
            }
            if (pathsDiverged) {
                return junctionPoint;
            } else if (atLeastOnePathWillDiverge) {
                return junctionPointCandidate;
            } else {
                // Both paths share this bend, so the search moves one bend further out.
                junctionPoint = junctionPointCandidate;
            }
        }
        return junctionPoint;
    }

    /**
     * Returns whether a point lies within the line segment defined by the two other points. Assuming the line segment is
     * orthogonal, return true if point p lies on the segment defined by segmentStart and segmentEnd.
     */
    private boolean isPointOnSegment(PointD p, PointD segmentStart, PointD segmentEnd) {
        // we assume orthogonal paths
        boolean horizontal = Math.abs(segmentStart.y - segmentEnd.y) < EPS;
        // Any segment not flat within EPS is treated as vertical, so only its x offset is checked.
        if (horizontal && Math.abs(p.y - segmentStart.y) > EPS){
            return false;
        } else if (!horizontal && Math.abs(p.x - segmentStart.x) > EPS) {
            return false;
        }
        double segmentVal1 = horizontal ? segmentStart.x : segmentStart.y;
        double segmentVal2 = horizontal ? segmentEnd.x : segmentEnd.y;
        double pointVal = horizontal ? p.x : p.y;
        // Bounds are inclusive, so (0,5) lies on (0,0)-(0,5). No EPS applies along the axis.
        return Math.max(segmentVal1, segmentVal2) >= pointVal
                && Math.min(segmentVal1, segmentVal2) <= pointVal;
    }

    private boolean isEdgeGroupedAtTarget(IEdge edge) {
        // Throws NullPointerException for an edge without a target port.
        return Objects.requireNonNull(edge.getTargetPort()).getLocation().equalsEps(m_sharedPortLocation, EPS);
    }

    public static <T> List<T> toList(final IListEnumerable<T> enumerable) {
        final List<T> list = new ArrayList<>();
        // A null enumerable yields an empty list.
        if (enumerable != null) {
            for (final T t : enumerable) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * Builds a new list and leaves the argument unchanged.
     */
    public static <T> List<T> reverseList(final List<T> list) {
        final List<T> reversed = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            reversed.add(list.get(i));
        }
        return reversed;
    }
}
