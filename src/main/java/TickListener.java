/*
 * With Flags.enabled false, this reads the dialog's total milliseconds. A positive total becomes
 * the target's duration and hides the window, zero only hides the window, and a negative total
 * does nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TickListener implements ActionListener {

    TickListener(TimeDurationDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionevent) {
        boolean flag = Flags.enabled;
        long l = owner.getTotalMillis();
        // Sign of the total as -1, 0 or 1; for example 1500 gives 1.
        int i = l >= 0L ? l != 0L ? 1 : 0 : -1;
        if(!flag) {
            if(i > 0) {
                TimeDurationDialog.getOwner(owner).durationTarget.setDuration(l);
                Flags.getWindow(TimeDurationDialog.getOwner(owner)).setVisible(false);
                if(!flag)
                    return;
            }
            i = l >= 0L ? l != 0L ? 1 : 0 : -1;
        }
        if(i == 0)
            Flags.getWindow(TimeDurationDialog.getOwner(owner)).setVisible(false);
    }

    final TimeDurationDialog owner;
}
