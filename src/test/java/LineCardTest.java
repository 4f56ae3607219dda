import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LineCardTest {

    // the width and transparency set in the spinners of a line card are the values the options dialog saves
    @Test
    public void spinnersSetTheSavedValues() {
        PropertyLoader.getInstance().load();
        NamedPanel2 card = new NamedPanel2(true);
        // Both values read back as set, with no scaling: 6 stays 6 and 40 stays 40.
        card.slider.setValue(6);
        card.secondSlider.setValue(40);
        assertEquals(6, card.getValue());
        assertEquals(40, card.getSecondValue());
    }
}
