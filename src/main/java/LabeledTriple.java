/**
 * Mutable record of a name and three double coordinates, with getters and setters. The no-argument
 * constructor leaves the name null and each coordinate 0.0, while the other constructor sets all
 * four. The fields are protected, so subclasses can read and write them directly without the
 * setters.
 */
public class LabeledTriple {
    protected String      name;
    protected double      xCoord;
    protected double      yCoord;
    protected double      zCoord;

    public LabeledTriple() {
        super();
    }
    public LabeledTriple(String name0, double x0, double y0, double z0) {
        super();
        name            = name0;
        xCoord          = x0;
        yCoord          = y0;
        zCoord          = z0;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name0) {
        this.name = name0;
    }
    public double getXCoord() {
        return this.xCoord;
    }
    public void setXCoord(double x0) {
        this.xCoord = x0;
    }
    public double getYCoord() {
        return this.yCoord;
    }
    public void setYCoord(double y0) {
        this.yCoord = y0;
    }
    public double getZCoord() {
        return this.zCoord;
    }
    public void setZCoord(double z0) {
        this.zCoord = z0;
    }
} // end class
