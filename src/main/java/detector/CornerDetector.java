/*
 * Finds four points near the corners of a region of set bits in a BitGrid. The constructor fixes a
 * starting square inside the image. detect grows a box from that square with hasBlackInRange until
 * its borders are clear, walks short diagonal segments in from each box corner with
 * firstBlackPoint, and hands the four hits to orderCorners. A box side reaching the image edge, or
 * a corner search finding nothing, ends in DetectionFailure.
 */
package detector;

import barcode.DetectionFailure;
import barcode.Point2;
import bits.BitGrid;

public final class CornerDetector {

    private final BitGrid matrix;
    /**
     * Starting box edges; detect copies them into locals and never writes them, so repeated calls
     * start from the same square.
     */
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int width;
    private final int height;

    public CornerDetector(BitGrid matrix) throws DetectionFailure {
        // The default square is centred in the image with halfsize 5, so an image 100 wide gives
        // left 45 and right 55. Any image 10 or fewer pixels wide or high fails the check below,
        // because right reaches width.
        this(matrix, 10, matrix.getWidth() / 2, matrix.getHeight() / 2);
    }

    public CornerDetector(BitGrid matrix, int initSize, int x, int y) throws DetectionFailure {
        this.matrix = matrix;
        this.height = matrix.getHeight();
        this.width = matrix.getWidth();
        // Integer division: initSize 7 gives halfsize 3 and a box from x - 3 to x + 3.
        int halfsize = initSize / 2;
        this.left = x - halfsize;
        this.right = x + halfsize;
        this.top = y - halfsize;
        this.bottom = y + halfsize;
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw DetectionFailure.getInstance();
        }
    }

    /**
     * Moves each of the four found points by one pixel, in directions chosen by which half
     * of the image the first point lies in, and returns them in a fixed order.
     */
    private Point2[] orderCorners(Point2 p1, Point2 p2, Point2 p3, Point2 p4) {
        Point2 topLeft, topRight, bottomLeft, bottomRight;
        float x1 = p1.getX(), y1 = p1.getY();
        float x2 = p2.getX(), y2 = p2.getY();
        float x3 = p3.getX(), y3 = p3.getY();
        float x4 = p4.getX(), y4 = p4.getY();
        // Compares against a float half so odd widths split exactly: with width 101 the cut is
        // 50.5, and x1 = 50 takes the first branch.
        if (x1 < this.width / 2f) {
            topLeft = new Point2(x4 - 1, y4 + 1);
            topRight = new Point2(x2 + 1, y2 + 1);
            bottomLeft = new Point2(x3 - 1, y3 - 1);
            bottomRight = new Point2(x1 + 1, y1 - 1);
        }
        else {
            topLeft = new Point2(x4 + 1, y4 + 1);
            topRight = new Point2(x2 + 1, y2 - 1);
            bottomLeft = new Point2(x3 - 1, y3 + 1);
            bottomRight = new Point2(x1 - 1, y1 - 1);
        }
        return new Point2[] { topLeft, topRight, bottomLeft, bottomRight };
    }

    /**
     * Both ends are inclusive. horizontal scans x along row fixed, otherwise y along column fixed,
     * and the method returns on the first set bit.
     */
    private boolean hasBlackInRange(int start, int end, int fixed, boolean horizontal) {
        if (horizontal) {
            for (int x = start; x <= end; x++) {
                if (matrix.get(x, fixed)) return true;
            }
        }
        else {
            for (int y = start; y <= end; y++) {
                if (matrix.get(fixed, y)) return true;
            }
        }
        return false;
    }

    private Point2 firstBlackPoint(float x1, float y1, float x2, float y2) {
        // The segment is sampled lengthInSteps times from the start, and the end point itself is
        // never read. If the length rounds to 0, float division raises no exception and the loop
        // is skipped, so the method returns null.
        int lengthInSteps = DetectorMath.round(DetectorMath.distance(x1, y1, x2, y2));
        float stepSizeX = (x2 - x1) / lengthInSteps;
        float stepSizeY = (y2 - y1) / lengthInSteps;
        for (int i = 0; i < lengthInSteps; i++) {
            int x = DetectorMath.round(x1 + i * stepSizeX);
            int y = DetectorMath.round(y1 + i * stepSizeY);
            if (this.matrix.get(x, y)) {
                return new Point2(x, y);
            }
        }
        return null;
    }

    /**
     * Grows a box outward from the start region until none of its borders contains a set bit,
     * then searches diagonally from each box corner for the first set bit.
     *
     * @throws DetectionFailure if the box leaves the image or a corner point is not found
     */
    public Point2[] detect() throws DetectionFailure {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;

        // Each side first advances over clear lines until it meets a set bit, which turns its Init
        // flag true. After that it advances only while its border line still has a set bit, so it
        // stops just past the region.
        boolean leftInit = false;
        boolean rightInit = false;
        boolean topInit = false;
        boolean bottomInit = false;
        // Set only when some side moved over a set bit. The outer loop repeats until a full pass
        // in which no side did, because growing one side can put set bits on another side's
        // border.
        boolean stay = true;

        while (stay) {
            stay = false;

            boolean rightLoop = true;
            while ((rightLoop || !rightInit) && right < this.width) {
                rightLoop = hasBlackInRange(top, bottom, right, false);
                if (rightLoop) {
                    right++;
                    rightInit = true;
                    stay = true;
                }
                else if (!rightInit) {
                    right++;
                }
            }
            // A side that never meets a set bit runs to the image edge, and breaking here leads to
            // the failure check below.
            if (right >= this.width) {
                break;
            }

            boolean downLoop = true;
            while ((downLoop || !bottomInit) && bottom < this.height) {
                // Uses the right edge just updated, so the sides grow in the order right, bottom,
                // left, top.
                downLoop = hasBlackInRange(left, right, bottom, true);
                if (downLoop) {
                    bottom++;
                    bottomInit = true;
                    stay = true;
                }
                else if (!bottomInit) {
                    bottom++;
                }
            }
            if (bottom >= this.height) {
                break;
            }

            boolean leftLoop = true;
            while ((leftLoop || !leftInit) && left >= 0) {
                leftLoop = hasBlackInRange(top, bottom, left, false);
                if (leftLoop) {
                    left--;
                    leftInit = true;
                    stay = true;
                }
                else if (!leftInit) {
                    left--;
                }
            }
            if (left < 0) {
                break;
            }

            boolean topLoop = true;
            while ((topLoop || !topInit) && top >= 0) {
                topLoop = hasBlackInRange(left, right, top, true);
                if (topLoop) {
                    top--;
                    stay = true;
                    topInit = true;
                }
                else if (!topInit) {
                    top--;
                }
            }
            if (top < 0) {
                break;
            }
        }

        // Catches every break above, since each break leaves one side outside the image.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw DetectionFailure.getInstance();
        }

        // Bounds the diagonal searches: with left 40 and right 60, i runs from 1 to 19.
        int maxSize = right - left;

        Point2 z = null;
        for (int i = 1; (z == null) && (i < maxSize); i++) {
            // The segment from (left, bottom - i) to (left + i, bottom) cuts off the bottom-left
            // box corner, and the cut moves inward as i grows until it touches a set bit.
            z = firstBlackPoint(left, bottom - i, left + i, bottom);
        }
        if (z == null) {
            throw DetectionFailure.getInstance();
        }

        Point2 t = null;
        // go down right
        for (int i = 1; (t == null) && (i < maxSize); i++) {
            t = firstBlackPoint(left, top + i, left + i, top);
        }
        if (t == null) {
            throw DetectionFailure.getInstance();
        }

        Point2 x = null;
        // go down left
        for (int i = 1; (x == null) && (i < maxSize); i++) {
            // Same search from the top-right corner, with segments from (right, top + i) to (right
            // - i, top).
            x = firstBlackPoint(right, top + i, right - i, top);
        }
        if (x == null) {
            throw DetectionFailure.getInstance();
        }

        Point2 y = null;
        // go up left
        for (int i = 1; (y == null) && (i < maxSize); i++) {
            y = firstBlackPoint(right, bottom - i, right - i, bottom);
        }
        if (y == null) {
            throw DetectionFailure.getInstance();
        }

        // The hits go in as p1 from the bottom-right search, p2 from bottom-left, p3 from
        // top-right and p4 from top-left.
        return orderCorners(y, z, x, t);
    }

}
