import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintListener implements ActionListener {
    final ModeChooser self;
    private final PreviewContainer panel;

    RepaintListener(ModeChooser chooser, PreviewContainer panel){
        this.self = chooser;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        ModeChooser.writeMode(self, (byte) 4);
        ModeChooser.getPanel(self).setMode(ModeChooser.readMode(self));
        ModeChooser.getPanel(self).repaint();
        panel.getPreviewPanel().repaint();
    }
}
