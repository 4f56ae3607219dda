/*
 * Menu action that terminates the whole JVM with status 0 whenever it fires, with no further
 * checks or prompts.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitListener implements ActionListener {
    final ExitMenu self;

    ExitListener(ExitMenu menu){
        this.self = menu;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        System.exit(0);
    }
}
