/*
 * Spatial index of map points for choosing which ones to draw. Nodes split into four quadrants as
 * they fill, and nodes near the root hold more points than deeper ones. insert keeps only points
 * inside the root bounds and pushes overflow down to the child quadrant holding each point.
 * collectInRange walks every node that meets the query bounds. When a zoom area is given, it scans
 * only part of deeper nodes' lists and stops descending once nodes get small against that area.
 */
package unnamed;

import com.amap.api.maps.model.MultiPointItem;
import com.autonavi.amap.mapcore.IPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuadTreeNode {
    private final Bounds bounds;
    private final int depth;
    /**
     * Overwritten in the constructor by capacityForDepth, so 30 is never used.
     */
    private int maxItems = 30;
    private List<QuadTreeNode> children = null;

    private List<MultiPointItem> items;

    private QuadTreeNode(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;

        this.maxItems = capacityForDepth(this.depth);
    }

    protected QuadTreeNode(Bounds bounds) {
        this(bounds, 0);
    }

    private QuadTreeNode(final int minX, final int maxX, final int minY, final int maxY, final int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    /**
     * Points outside the root bounds are dropped without error.
     */
    protected void insert(MultiPointItem multiPointItem) {
        IPoint iPoint = multiPointItem.getIPoint();
        if (bounds.contains(iPoint.x, iPoint.y)) {
            insertAt(iPoint.x, iPoint.y, multiPointItem);
        }
    }

    /**
     * Points are added here until the list already holds more than maxItems, so a root node with
     * capacity 50 keeps 51 points and routes the 52nd to a child. Points stored before the split
     * stay in this node. Below depth 40 every later point goes down, and at depth 40 the list
     * grows without limit.
     */
    private void insertAt(int x, int y, MultiPointItem item) {

        if (items == null) {
            items = new ArrayList<MultiPointItem>();
        }

        if (items.size() > maxItems && depth < 40) {
            if (children == null) {
                subdivide();
            }

            if (children != null) {
                // A point exactly on a centre line goes to the right or bottom child.
                if (y < bounds.centerY) { // Top
                    if (x < bounds.centerX) {
                        children.get(0).insertAt(x, y, item);
                    } else {
                        children.get(1).insertAt(x, y, item);
                    }
                } else { // Bottom
                    if (x < bounds.centerX) {
                        children.get(2).insertAt(x, y, item);
                    } else {
                        children.get(3).insertAt(x, y, item);
                    }
                }
            }
        } else {
            items.add(item);
        }
    }

    /**
     * Children are ordered top-left, top-right, bottom-left and bottom-right, the order insertAt
     * relies on.
     */
    private void subdivide() {
        children = new ArrayList<QuadTreeNode>(4);
        children.add(new QuadTreeNode(bounds.left, bounds.centerX, bounds.top, bounds.centerY, depth + 1));
        children.add(new QuadTreeNode(bounds.centerX, bounds.right, bounds.top, bounds.centerY, depth + 1));
        children.add(new QuadTreeNode(bounds.left, bounds.centerX, bounds.centerY, bounds.bottom, depth + 1));
        children.add(new QuadTreeNode(bounds.centerX, bounds.right, bounds.centerY, bounds.bottom, depth + 1));
    }

    protected void clear() {
        children = null;
        if (items != null) {
            items.clear();
        }
    }


    public static final float MAX_MIN_SCALE = 0.7f;

    /**
     * Starts at scale 1, so the root's whole list is always scanned.
     */
    protected void collectInRange(Bounds range, final Collection<MultiPointItem> results, double zoomSquare) {
        collectInRangeScaled(range, results, 1, zoomSquare);
    }

    private void collectInRangeScaled(Bounds range, final Collection<MultiPointItem> results, float scale, double zoomSquare) {
        if (!bounds.intersects(range)) {
            return;
        }

        if (items != null) {
            // Only the first size × scale entries are checked, so the earliest inserted points
            // win. For example, 20 entries at scale 0.25 checks 5.
            int size = (int) (items.size() * scale);
            for (int i = 0; i < size; i++) {
                MultiPointItem multiPointItem = items.get(i);
                if (range.contains(multiPointItem.getIPoint())) {
                    results.add(multiPointItem);
                }
            }
        }

        // The ratio of this node's area to zoomSquare sets the scale its children use. Below 0.7
        // they are skipped, and above 1 they are scanned in full. In between, the curve gives
        // about 0.017 at 0.7, 0.246 at 0.8 and 0.994 at 1. When zoomSquare is 0 or less, the scale
        // passes down unchanged.
        if (zoomSquare > 0) {
            double currentSquare = ((double) bounds.bottom - bounds.top) * ((double) bounds.right - bounds.left);
            double rate = currentSquare / zoomSquare;
            if (rate < MAX_MIN_SCALE) {
                return;
            } else if (rate > 1) {
                scale = 1;
            } else {
                scale = (float) (4.8188 * rate * rate - 4.9339 * rate + 1.1093);
            }
        }
        if (children != null) {
            for (QuadTreeNode childQuad : children) {
                childQuad.collectInRangeScaled(range, results, scale, zoomSquare);
            }
        }
    }

    /**
     * Capacity by depth: 50 at the root, 30 at depth 1, 20 at depths 2–3, 10 at depths 4–5 and 5
     * below that.
     */
    private int capacityForDepth(int depth) {
        switch (depth) {
            case 0:
                return 50;
            case 1:
                return 30;
            case 2:
            case 3:
                return 20;
            case 4:
            case 5:
                return 10;
            default:
                return 5;
        }
    }
}
