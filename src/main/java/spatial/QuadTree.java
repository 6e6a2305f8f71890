package spatial;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import geometry.Point2;
import geometry.Rectangle;

/**
 * A simple data structure for fast spatial searches. The data is
 * arranged into quadtrants. To insert quickly, we find which quadtrant
 * belongs to the point, and insert into this quadtrant. If the quadtrant
 * is full, we split it into four quadtrants and insert the point into
 * the corresponding one.
 */
public class QuadTree {

    /**
     * Stored items must keep returning the same point while in the tree, because insert, remove
     * and query all route by the current getPoint().
     */
    public interface Item {
        Point2 getPoint();
    }

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Rectangle(minX, maxX, minY, maxY));
    }

    public QuadTree(Rectangle bounds) {
        this(bounds, 0);
    }

    private QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Rectangle(minX, maxX, minY, maxY), depth);
    }

    private QuadTree(Rectangle bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    /**
     * A leaf splits once it holds more than this many items, so the 51st item triggers the split.
     */
    private static final int MAX_CAPACITY = 50;
    /**
     * Caps splitting: items sharing one point can never be separated, so without this limit they
     * would subdivide without end.
     */
    private static final int MAX_DEPTH = 40;

    /** points are stored here */
    private Set<Item> items;

    /** if this quadtree gets subdivided it becomes non-leaf and uses this to store children */
    private List<QuadTree> children = null;

    /** The bounding box for this quadtree.  */
    private final Rectangle bounds;

    /** depth of this node in tree */
    private final int depth;

    /**
     * Inserts at the given point, subdividing as necessary.
     */
    private void insertAt(double x, double y, Item item) {
        // if not leaf, let child handle this
        if (children != null) {
            Rectangle r = bounds;
            // Child indexes here must match the order children are added in subdivide. A point
            // exactly on a center line goes to the higher-x or higher-y child.
            if (y < r.centerY) {
                if (x < r.centerX) {
                    children.get(0).insertAt(x, y, item);
                } else {
                    children.get(1).insertAt(x, y, item);
                }
            } else {
                if (x < r.centerX) {
                    children.get(2).insertAt(x, y, item);
                } else {
                    children.get(3).insertAt(x, y, item);
                }
            }
            return;
        }

        // lazy init items
        if (items == null) {
            // A set, so adding the same item twice stores it once; insertion order is kept and
            // shows in query results.
            items = new LinkedHashSet();
        }
        // Add the item to this node
        items.add(item);

        // check if we need to subdivide
        if (items.size() > MAX_CAPACITY && depth < MAX_DEPTH) {
            // At depth 40 a leaf no longer splits and just grows past capacity.
            subdivide();
        }
    }

    /**
     * Remove from the given point.
     */
    private boolean removeAt(double x, double y, Item item) {
        // if not leaf, let child handle this
        if (children != null) {
            // Same routing as insertAt, so an item is looked for only in the leaf it would have
            // been inserted into.
            Rectangle r = bounds;
            if (y < r.centerY) {
                if (x < r.centerX) {
                    return children.get(0).removeAt(x, y, item);
                } else {
                    return children.get(1).removeAt(x, y, item);
                }
            } else {
                if (x < r.centerX) {
                    return children.get(2).removeAt(x, y, item);
                } else {
                    return children.get(3).removeAt(x, y, item);
                }
            }
        } else {
            // if leaf with nothing, we didn't find it
            if (items == null) {
                return false;
            } else {
                // this is the right place
               return items.remove(item);
            }
        }
    }

    /**
     * Adds all points with the given envelope to the result collection
     */
    private void collect(Rectangle area, Collection collection) {
        // if we do not intersect the area, stop
        if (!bounds.intersects(area)) {
            return;
        }
        if (children != null) {
            // if not leaf, let children handle our job
            for (QuadTree child : children) {
                child.collect(area, collection);
            }
        } else if (items != null) {
            // The whole leaf lies inside the area, so every item is added without testing each
            // point.
            if (area.containsRect(bounds)) {
                collection.addAll(items);
            } else {
                for (Item item : items) {
                    if (area.containsPoint(item.getPoint())) {
                        collection.add(item);
                    }
                }
            }
        }
    }

    /**
     * Subdivide this node into four quadtrants
     */
    private void subdivide() {
        // Create four children which fully divide this cell
        // into four quads of equal area
        children = new ArrayList(4);
        children.add(new QuadTree(bounds.minX, bounds.centerX, bounds.minY, bounds.centerY, depth + 1));
        children.add(new QuadTree(bounds.centerX, bounds.maxX, bounds.minY, bounds.centerY, depth + 1));
        children.add(new QuadTree(bounds.minX, bounds.centerX, bounds.centerY, bounds.maxY, depth + 1));
        children.add(new QuadTree(bounds.centerX, bounds.maxX, bounds.centerY, bounds.maxY, depth + 1));

        // children must be set before this loop, so insertAt routes each item to a child instead
        // of back into this node; a child that receives more than 50 items splits again at once.
        Set<Item> pts = this.items;
        items = null;

        for (final Item item : pts) {
            insertAt(item.getPoint().x, item.getPoint().y, item);
        }
    }


    /**
     * Add the Item to the QuadTree. If the node is "full" as
     * specified by MAX_CAPACITY and MAX_DEPTH, the node will
     * be split into four children nodes and the Item will be added to
     * the appropriate child node.
     */
    public void insert(Item item) {
       Point2 p = item.getPoint();
        // Items outside the bounds are dropped without notice.
        if (bounds.contains(p.x, p.y)) {
            insertAt(p.x, p.y, item);
        }
    }

    /**
     * Removes all points
     */
    public void clear() {
        // Dropping children discards all their items; a leaf's own set is emptied and kept for
        // reuse.
        children = null;
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Remove the given item from the QuadTree.
     *
     * @return true if the item was found (and removed)
     */
    public boolean remove(Item item) {
        Point2 point = item.getPoint();
        // An item whose point has moved out of bounds since insertion is reported as not found.
        if (bounds.contains(point.x, point.y)) {
            return removeAt(point.x, point.y, item);
        } else {
            // the item should be within our bounds
            return false;
        }
    }

    /**
     * Get items within the supplied Rectangle. If no such items
     * exist, will return an empty List (never null). Note that the
     * return is a Collection of Item regardless of the type of the
     * Items held inside the QuadTree.
     *
     * @return a non-null collection of QuadTree.Item
     */
    public Collection query(Rectangle area) {
        // Each item lives in exactly one leaf, so the result holds no duplicates.
        Collection c = new ArrayList();
        collect(area, c);
        return c;
    }


}
