/*
 * Keeps a LevelDialog's opacity in step with its slider: on every slider change it stores an
 * inverted opacity, applies it to the owner's target, and updates the percentage label.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OpacitySliderListener implements ChangeListener
{
	final LevelDialog panel;

    OpacitySliderListener(LevelDialog panel)
    {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent changeevent)
    {
        int i = LevelDialog.getSlider(panel).getValue();
        // The slider value runs opposite to opacity; for example, 25 gives 1 − 25/100 = 0.75.
        LevelDialog.setValue(panel, 1.0F - (float)i / 100F);
        LevelDialog.getOwner(panel).target.setOpacity(LevelDialog.getValue(panel));
        // 100 − (int)(0.75 × 100) shows "25%", which is the slider value, not the opacity.
        LevelDialog.getValueLabel(panel).setText((new StringBuilder()).append(String.valueOf(100 - (int)(LevelDialog.getValue(panel) * 100F))).append("%").toString());
    }
}
