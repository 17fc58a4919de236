package unnamed;

/**
 *A ClipReg describes the bounding box of one or more
 *rectangular clip areas. It provides the smallest x and y values,
 *as well as the width and height of the box.
 */

public class ClipRegion {
    /**
     * Sentinels: min starts at MAX_VALUE and max at MIN_VALUE, so the first addRegion always
     * replaces all four.
     */
    private int minX = Integer.MAX_VALUE;
    private int minY = Integer.MAX_VALUE;

    private int maxX = Integer.MIN_VALUE;
    private int maxY = Integer.MIN_VALUE;

    private boolean containsRegion;

    /**
     *Resets the ClipRegion.
     */

    public void reset(){
        minX = Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;
        maxX = Integer.MIN_VALUE;
        maxY = Integer.MIN_VALUE;
        containsRegion = false;
    }

    /**
     *Adds a rectangular clip region.
     */

    public void addRegion(int x, int y, int width, int height){
        // Several calls grow the box to cover every region added since the last reset.
        if(x < minX)
            minX = x;
        if(y < minY)
            minY = y;

        // The far edge is exclusive: x=10 with width=5 gives maxX=15, so one region alone reports
        // width 5.
        if(x + width > maxX)
            maxX = x + width;
        if(y + height > maxY)
            maxY = y + height;

        containsRegion = true;
    }

    /**
     *Returns true if region is non-empty.
     */

    public boolean isContainsRegion(){
       return containsRegion;
    }

    /**
     *Returns the smallest x value.
     */

    public int getMinX(){
        // Getters report 0, not the sentinel, while no region has been added.
        if(minX == Integer.MAX_VALUE)
            return 0;
        else
            return minX;
    }

    /**
     *Returns the smallest y value.
     */

    public int getMinY(){
        if(minY == Integer.MAX_VALUE)
            return 0;
        else
            return minY;
    }

    /**
     *Returns the width of the region.
     */

    public int getWidth(){
        // Example: regions (0,0,10,10) and (20,5,5,5) give minX 0 and maxX 25, so width 25, height
        // 10.
        if(maxX == Integer.MIN_VALUE)
            return 0;
        else
            return maxX - minX;
    }

    /**
     *Returns the height of the region.
     */

    public int getHeight(){
        if(maxY == Integer.MIN_VALUE)
            return 0;
        else
            return maxY - minY;
    }

    public String toString(){
        StringBuffer buff = new StringBuffer();
        buff.append("ClipReg.( ")
        .append(minX).append(", ")
        .append(minY).append(", ")
        .append(maxX).append(", ")
        .append(maxY).append(" ); containsRegion=")
        .append(containsRegion).append("] ")
        .append(super.toString());
        return buff.toString();
    }
}
