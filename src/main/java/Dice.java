/**
 * Implementation object of Dice class.
 */
public class Dice {

    
    public int getSides() {
        return sides;
    }

    public void setSides(int sides) {
        this.sides = sides;
    }

    /**
     *  Number of sides on die.
     */
    private int sides;

    /**
     * Create a die object.
     */
    public Dice() {
        sides = 36;
    }

    /**
     * Calculates a random number between 1 and number of die sides.
     *
     * @return Randomly selected number in the range.
     */
    public int roll() {
        int result = 0;
        result = ((int)(sides * Math.random() ) ) + 1;
        return result;
    }

}
