/**
 * Mutable holder for three settings, with plain getters and setters and no validation: a flag that
 * starts false, a byte level that starts at 1 and a count that starts at 0.
 */
public class ConfigState {

    private boolean enabled     = false;
    private byte    level       = 1;
    private int     count       = 0;
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean enabled0) {
        this.enabled = enabled0;
    }
    
    public byte getLevel() {
        return level;
    }
    public void setLevel(byte level0) {
        this.level = level0;
    }
    public int getCount() {
        return count;
    }
    public void setCount(int count0) {
        this.count = count0;
    }

}
