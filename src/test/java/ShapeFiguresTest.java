import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.RandomAccessFile;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

import org.junit.Test;

/**
 * The figures the selection tool builds click by click, the pen tool's cut of
 * a line, a figure in the page file, the option cards and their number spinners,
 * the dialog that names and places a figure.
 */
public class ShapeFiguresTest {

    private static Point2D.Float p(float x, float y) {
        return new Point2D.Float(x, y);
    }

    /** As SelectionTool does: begin, mouse moves, clicks; only a click on the first corner closes the polygon. */
    @Test
    public void polygonIsCompleteOnlyWhenClosedOnItsFirstCorner() {
        HslColorModel polygon = new HslColorModel(Color.black, (byte) 2, Color.red, (byte) 3, (byte) 1);
        assertFalse(polygon.begin(p(10, 10)));
        assertFalse(polygon.updatePoint(null, p(50, 12), false));
        assertFalse(polygon.addPoint(null, p(50, 12)));
        assertFalse(polygon.addPoint(null, p(50, 12)));
        assertFalse(polygon.addPoint(null, p(30, 60)));
        assertFalse(polygon.isComplete());
        assertTrue(polygon.addPoint(null, p(12, 11)));
        assertTrue(polygon.isComplete());
        assertEquals(3, polygon.getPoints().length);
    }

    @Test
    public void angleEndsAfterThreeClicksAndMeasuresItself() {
        ArcElement angle = new ArcElement(Color.blue, (byte) 2, (byte) 0);
        assertFalse(angle.begin(p(100, 50)));
        assertFalse(angle.addPoint(null, p(50, 50)));
        assertTrue(angle.addPoint(null, p(50, 0)));
        assertEquals("90\u00b0", angle.getLabel());
    }

    @Test
    public void aPointIsSetWithOneClick() {
        assertTrue(new ImageDrawing(Color.black).begin(p(5, 5)));
    }

    /** The pen tool feeds its stroke through the drawing; moving the drawing moves the stroke once. */
    @Test
    public void movingAPenStrokeMovesItOnce() {
        ColorSpaceRgb stroke = new ColorSpaceRgb((byte) 2, (byte) 0, 20, 20);
        Drawing d = new Drawing(stroke);
        d.addPoint(p(0, 0));
        d.addPoint(p(10, 0));
        d.translate(5, 0);
        assertEquals(5f, stroke.getPoint(0).x, 0.01f);
        assertEquals(5f, d.getPoints()[0].x, 0.01f);
    }

    /** ShapeDrawTool2 cuts a line it meets: the polyline ends where the cutting line crosses it. */
    @Test
    public void polylineEndsWhereTheCuttingLineCrossesIt() {
        ColorSpaceLab line = new ColorSpaceLab((byte) 2, (byte) 0, (byte) 0);
        line.addPoint(p(0, 0));
        line.addPoint(p(100, 0));
        assertFalse(line.cutAt(p(150, -10), p(150, 10)));
        assertTrue(line.cutAt(p(40, -10), p(40, 10)));
        assertEquals(2, line.getPointCount());
        assertEquals(40f, line.getPoints().get(1).x, 0.01f);
    }

    /** A figure is written with its kind, and read back (scaled) as DrawableItem and ProjectLoader read it. */
    @Test
    public void figureFileKeepsKindColourAndCorners() throws Exception {
        GroupDrawing text = new GroupDrawing(Color.green, "");
        text.begin(p(20, 30));
        text.setText("x");
        File f = File.createTempFile("figure", ".bin");
        f.deleteOnExit();
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            text.write(raf);
            raf.seek(0);
            Drawing d = FigureDrawing.forKind(raf.readShort());
            raf.readShort();
            d.read(raf, 2f);
            assertTrue(d instanceof GroupDrawing);
            assertEquals(Color.green, ((GroupDrawing) d).getColor());
            assertEquals(40f, d.getPoints()[0].x, 0.01f);
        }
    }

    /** The spinners of the table card reach its values through the listeners SettingsPanel3 registers. */
    @Test
    public void tableCardKeepsSpinnerValuesAndCellTexts() {
        PropertyLoader.getInstance().load();
        ColorSettingsDialog3 card = new ColorSettingsDialog3(false);
        card.slider.setValue(5);
        card.secondSlider.setValue(40);
        card.spinner.setValue(2);
        assertEquals(5, card.getValue());
        assertEquals(40, card.getSecondValue());
        assertEquals(2, card.getOffset());
        card.setGridSize(2, 3);
        card.setText(1, 2, "c");
        assertEquals("c", card.getText(1, 2));
        assertEquals("", card.getText(0, 0));
    }

    /** Showing the width controls of a card shows its width spinner with its label. */
    @Test
    public void cardShowsWidthSpinnerWithItsLabel() {
        PropertyLoader.getInstance().load();
        RedPanel card = new RedPanel(false);
        card.setPrefixVisible(true);
        assertTrue(card.widthLabel.isVisible() && card.slider.isVisible());
    }

    /** A spinner's field that the user empties takes the key release and stays empty for the next digit. */
    @Test
    public void emptiedSpinnerFieldTakesTheKeyRelease() {
        NumberSpinner spinner = new NumberSpinner(5, 1, 10, 1);
        JFormattedTextField field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
        field.setText("");
        for (KeyListener l : field.getKeyListeners())
            l.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_BACK_SPACE, '\b'));
        assertEquals("", field.getText());
    }

    /** OK in the dialog that names and places a figure keeps the name when a place is no number, and Cancel keeps it. */
    @Test
    public void figureDialogKeepsTheNameWhenAPlaceIsNoNumberOrOnCancel() {
        PropertyLoader.getInstance().load();
        Preferences.instance.name = "a";
        EditDialog2 dialog = new EditDialog2(null, new ShapePanel(10, 10));
        Container controls = (Container) ((Container) dialog.getContentPane().getComponent(0)).getComponent(1);
        ((JEditorPane) ((Container) controls.getComponent(3)).getComponent(2)).setText("x");
        ((JButton) controls.getComponent(5)).doClick();
        assertEquals("a", Preferences.instance.name);
        ((JEditorPane) ((Container) controls.getComponent(3)).getComponent(2)).setText("1");
        ((JEditorPane) controls.getComponent(2)).setText("b");
        ((JButton) controls.getComponent(4)).doClick();
        assertEquals("a", Preferences.instance.name);
    }

    /** The dialog's default-place button puts the place back to 0, 0, which OK then keeps. */
    @Test
    public void figureDialogsDefaultPlaceButtonPutsThePlaceAt00() {
        PropertyLoader.getInstance().load();
        EditDialog2 dialog = new EditDialog2(null, new ShapePanel(10, 10));
        Container controls = (Container) ((Container) dialog.getContentPane().getComponent(0)).getComponent(1);
        ((JEditorPane) ((Container) controls.getComponent(3)).getComponent(2)).setText("5");
        ((JEditorPane) ((Container) controls.getComponent(3)).getComponent(3)).setText("7");
        ((JButton) controls.getComponent(6)).doClick();
        ((JButton) controls.getComponent(5)).doClick();
        assertEquals(0f, Preferences.instance.x, 0f);
        assertEquals(0f, Preferences.instance.y, 0f);
    }
}
