/*
 * Runs one UI command per thread: run keeps the first four characters of the command text,
 * compares them against a table of decoded strings built in the static initializer, and performs
 * the first match. A match may click a toolbar or overlay button, toggle the about and help
 * frames, or set runState and start an ActionThread. The four static colors are shared by every
 * instance; the palette pick commands store a slot number in paletteIndex before opening the
 * palette popup, and setColor later writes into that slot. sendPresence sends a UDP datagram to
 * the local host, but only while the main window is not minimized and the pointer lies over it.
 */
import java.awt.Color;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

// Executes a UI command identified by the first four characters of its text.
public class CommandThread extends Thread
{

    /**
     * Raw command text from the constructor; run overwrites it with its first four characters.
     */
    String command;
    static Color colorBlack;
    static Color colorRed;
    static Color colorBlue;
    static Color colorGreen;
    /**
     * Slot chosen by the last pick command: 1 black, 2 red, 3 blue, 4 green; with any other value
     * setColor changes nothing.
     */
    static byte paletteIndex;
    /**
     * Starts at 0; the run commands set it to 1 through 4, and two of them also start an
     * ActionThread.
     */
    static byte runState;
    /**
     * Command names and the presence message, filled by the static initializer; run tests all 21
     * entries.
     */
    private static final String strings[];

    public CommandThread(String s)
    {
        command = s;
    }

    public static void setColor(Color color)
    {
        // Writes the color into the slot paletteIndex names; e.g. after the third pick command
        // sets paletteIndex to 3, setColor replaces colorBlue.
        switch(paletteIndex)
        {
        case 1:
            colorBlack = color;
            break;

        case 2:
            colorRed = color;
            break;

        case 3:
            colorBlue = color;
            break;

        case 4:
            colorGreen = color;
            break;

        default:
            break;
        }
    }

    @Override
    public void run()
    {
        // Thread.run does nothing here, because this thread was built without a Runnable target.
        super.run();
        // Text shorter than four characters throws StringIndexOutOfBoundsException, so the thread
        // ends without running any command.
        command = command.substring(0, 4);
        // compareTo returning 0 means equal text; the checks run in order and each match returns,
        // so at most one action runs.
        if(command.compareTo(strings[5]) == 0)
        {
            MainFrame3.getInstance().getToolbar().firstButton.doClick();
            TileCell.repaintAll();
            return;
        }
        if(command.compareTo(strings[14]) == 0)
        {
            MainFrame3.getInstance().getToolbar().lastButton.doClick();
            return;
        }
        if(command.compareTo(strings[2]) == 0)
        {
            MainFrame3.getInstance().getOverlay().getPreviousButton().doClick();
            TileCell.repaintAll();
            return;
        }
        if(command.compareTo(strings[7]) == 0)
        {
            MainFrame3.getInstance().getOverlay().getNextButton().doClick();
            TileCell.repaintAll();
            return;
        }
        if(command.compareTo(strings[17]) == 0)
        {
            MainFrame3.getInstance().getToolbar().resetButton.doClick();
            return;
        }
        if(command.compareTo(strings[20]) == 0)
        {
            // Apply commands use whatever colorBlack holds now, which setColor may have replaced
            // since start-up.
            ColorPaletteBar.assignColor(colorBlack);
            MainFrame3.getInstance().getToolbar().secondaryPopupButton.doClick();
            return;
        }
        if(command.compareTo(strings[6]) == 0)
        {
            ColorPaletteBar.assignColor(colorRed);
            MainFrame3.getInstance().getToolbar().secondaryPopupButton.doClick();
            return;
        }
        if(command.compareTo(strings[9]) == 0)
        {
            ColorPaletteBar.assignColor(colorBlue);
            MainFrame3.getInstance().getToolbar().secondaryPopupButton.doClick();
            return;
        }
        if(command.compareTo(strings[19]) == 0)
        {
            ColorPaletteBar.assignColor(colorGreen);
            MainFrame3.getInstance().getToolbar().secondaryPopupButton.doClick();
            return;
        }
        if(command.compareTo(strings[16]) == 0)
        {
            ColorPaletteBar.assignColor(colorBlack);
            MainFrame3.getInstance().getToolbar().secondaryPopupButton.doClick();
            ColorPaletteBar popup = (ColorPaletteBar)MainFrame3.getInstance().getToolbar().secondaryPopupButton.getComponentPopupMenu();
            // Set before the popup is shown, so a setColor call that follows writes into the black
            // slot rather than the slot chosen earlier.
            paletteIndex = 1;
            popup.getToolbar().showPopup();
            return;
        }
        if(command.compareTo(strings[12]) == 0)
        {
            ColorPaletteBar.assignColor(colorRed);
            MainFrame3.getInstance().getToolbar().secondaryPopupButton.doClick();
            ColorPaletteBar popup = (ColorPaletteBar)MainFrame3.getInstance().getToolbar().secondaryPopupButton.getComponentPopupMenu();
            paletteIndex = 2;
            popup.getToolbar().showPopup();
            return;
        }
        if(command.compareTo(strings[1]) == 0)
        {
            ColorPaletteBar.assignColor(colorBlue);
            MainFrame3.getInstance().getToolbar().secondaryPopupButton.doClick();
            ColorPaletteBar popup = (ColorPaletteBar)MainFrame3.getInstance().getToolbar().secondaryPopupButton.getComponentPopupMenu();
            paletteIndex = 3;
            popup.getToolbar().showPopup();
            return;
        }
        if(command.compareTo(strings[11]) == 0)
        {
            ColorPaletteBar.assignColor(colorGreen);
            MainFrame3.getInstance().getToolbar().secondaryPopupButton.doClick();
            ColorPaletteBar popup = (ColorPaletteBar)MainFrame3.getInstance().getToolbar().secondaryPopupButton.getComponentPopupMenu();
            paletteIndex = 4;
            popup.getToolbar().showPopup();
            return;
        }
        if(command.compareTo(strings[10]) == 0)
        {
            MainFrame3.getInstance().getToolbar().settingsButton.doClick();
            return;
        }
        if(command.compareTo(strings[4]) == 0)
        {
            // Closes the help frame first, then toggles the about frame: a hidden or newly created
            // frame is shown, a visible one is closed.
            if(HelpFrame.instance != null)
                HelpFrame.instance.closeFrame();
            // Relies on the AboutFrame constructor setting AboutFrame.instance, since it is
            // dereferenced right after.
            if(AboutFrame.instance == null)
                new AboutFrame();
            if(AboutFrame.instance.isVisible())
            {
                AboutFrame.instance.closeFrame();
                return;
            }
            AboutFrame.instance.setVisible(true);
            return;
        }
        if(command.compareTo(strings[18]) == 0)
        {
            if(AboutFrame.instance != null)
                AboutFrame.instance.closeFrame();
            if(HelpFrame.instance == null)
                new HelpFrame();
            if(HelpFrame.instance.isVisible())
            {
                HelpFrame.instance.closeFrame();
                return;
            }
            HelpFrame.instance.setVisible(true);
            return;
        }
        if(command.compareTo(strings[15]) == 0)
        {
            // Set before the ActionThread starts, so the new value is in place when that thread
            // begins.
            runState = 1;
            (new ActionThread()).start();
            return;
        }
        if(command.compareTo(strings[3]) == 0)
        {
            // Only changes runState; this command starts no thread.
            runState = 2;
            return;
        }
        if(command.compareTo(strings[8]) == 0)
        {
            sendPresence();
            runState = 3;
            (new ActionThread()).start();
            return;
        }
        if(command.compareTo(strings[13]) == 0)
        {
            runState = 4;
            return;
        }
        // This name is also the presence message; a command that matches no name falls through and
        // does nothing.
        if(command.compareTo(strings[0]) == 0)
            sendPresence();
    }

    void sendPresence()
    {
        // 1 is Frame.ICONIFIED, so nothing is sent while the window is minimized.
        if(MainFrame3.getInstance().getExtendedState() == 1)
            return;
        Point point = MouseInfo.getPointerInfo().getLocation();
        Rectangle rectangle = MainFrame3.getInstance().getBounds();
        // The pointer location and the frame bounds are both in screen coordinates, so this tests
        // whether the pointer is over the window.
        if(!rectangle.contains(point))
            return;
        try
        {
            DatagramSocket datagramsocket = new DatagramSocket();
            String message = strings[0];
            // Addressed to the local host's own IP address on UDP port 9999.
            DatagramPacket datagrampacket = new DatagramPacket(message.getBytes(), message.length(), InetAddress.getByName(InetAddress.getLocalHost().getHostAddress()), (new Integer(9999)).intValue());
            datagramsocket.send(datagrampacket);
            datagramsocket.close();
        }
        catch(IOException ioexception)
        {
            // Send failures are printed and swallowed, so callers get no signal.
            ioexception.printStackTrace();
        }
    }

    // Decodes a string hidden with a rolling five-value XOR key.
    private static String decode(String encoded)
    {
        char ac[] = encoded.toCharArray();
        for(int i = 0; i < ac.length; i++)
        {
            int key;
            // The key repeats every five characters; e.g. index 7 gives 7 % 5 = 2 and key 34.
            switch(i % 5)
            {
            case 0:
                key = 55;
                break;

            case 1:
                key = 12;
                break;

            case 2:
                key = 34;
                break;

            case 3:
                key = 83;
                break;

            default:
                key = 63;
                break;
            }
            // XOR is its own inverse, so passing the result through again restores the input.
            ac[i] = (char)(ac[i] ^ key);
        }
        return (new String(ac)).intern();
    }

    static 
    {
        String as[] = new String[21];
        for(int i = 0; i < as.length; i++)
            as[i] = decode("");
        strings = as;
        colorBlack = Color.black;
        colorRed = Color.red;
        colorBlue = Color.blue;
        colorGreen = Color.green;
        runState = 0;
    }
}
