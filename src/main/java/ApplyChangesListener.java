/*
 * Applies the settings chosen in a ColorSettingsDialog when its action fires. It builds a Border2
 * from the dialog's style, its two button background colors and its two slider values. It installs
 * that as the background style of the main view's scene and repaints all TileCells. It then stores
 * the same values in the dialog's settings object and copies the colors, opacity, spacing and mode
 * to each BrushPreset in the dialog's button group before disposing the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

class ApplyChangesListener
  implements ActionListener
{
  final ColorSettingsDialog owner;

  ApplyChangesListener(ColorSettingsDialog owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    Border2 colorSettings = new Border2();
    colorSettings.configure((byte)2, null, ColorSettingsDialog.styleOf(this.owner), ColorSettingsDialog.firstButtonOf(this.owner).getBackground(), ColorSettingsDialog.secondButtonOf(this.owner).getBackground(), null, (byte)0, null, null, 0);
    // Slider values are scaled here: the first is halved into a float and the second is multiplied
    // by 50, so sliders at 3 and 2 give 1.5 and 100.
    colorSettings.configureBrush(((Integer)ColorSettingsDialog.firstSliderOf(this.owner).getValue()).intValue() * 0.5F, ((Integer)ColorSettingsDialog.secondSliderOf(this.owner).getValue()).intValue() * 50, ((Integer)ColorSettingsDialog.secondSliderOf(this.owner).getValue()).intValue() * 50, ColorSettingsDialog.handlerOf(this.owner).getMode());

    TileCell.mainView.getScene().setBackgroundStyle(colorSettings);
    TileCell.repaintAll();

    ColorSettingsDialog.settingsOf(this.owner).setAll(ColorSettingsDialog.styleOf(this.owner), ((Integer)ColorSettingsDialog.firstSliderOf(this.owner).getValue()).intValue() * 0.5F, ((Integer)ColorSettingsDialog.secondSliderOf(this.owner).getValue()).intValue() * 50, ColorSettingsDialog.handlerOf(this.owner).getMode(), ColorSettingsDialog.firstButtonOf(this.owner).getBackground(), ColorSettingsDialog.secondButtonOf(this.owner).getBackground());

    Enumeration buttons = ColorSettingsDialog.buttonGroupOf(this.owner).getElements();
    while (buttons.hasMoreElements()) {
      // Each element of the group is cast to BrushPreset, so the group must hold only BrushPreset
      // buttons.
      BrushPreset panel = (BrushPreset)buttons.nextElement();
      panel.setForegroundColor(ColorSettingsDialog.firstButtonOf(this.owner).getBackground());
      panel.setBackgroundColor(ColorSettingsDialog.secondButtonOf(this.owner).getBackground());
      panel.setOpacity(((Integer)ColorSettingsDialog.firstSliderOf(this.owner).getValue()).intValue() * 0.5F);
      panel.setSpacing(((Integer)ColorSettingsDialog.secondSliderOf(this.owner).getValue()).intValue() * 50);
      panel.setDensity(ColorSettingsDialog.handlerOf(this.owner).getMode());
    }
    this.owner.dispose();
  }
}
