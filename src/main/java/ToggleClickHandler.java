import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class ToggleClickHandler implements ActionListener {

    private JPanel cardPanel;

    public ToggleClickHandler(JPanel panel) {
        cardPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        int exitCode = Shutdown.exitCode;
        CardLayout layout = (CardLayout) cardPanel.getLayout();
        String actionCommand = actionEvent.getActionCommand();

        boolean equalsCheck = actionCommand.equals(commandNames[6]);

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[6]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[12]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[12]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[9]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[9]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[13]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[13]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[4]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[4]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[2]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[2]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[8]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[8]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[1]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[1]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[11]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[11]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[3]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[3]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[0]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[0]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[10]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[10]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[7]);
        }

        if (exitCode == 0) {
            if (equalsCheck) {
                layout.show(cardPanel, commandNames[7]);
                if (exitCode == 0) {
                    return;
                }
            }
            equalsCheck = actionCommand.equals(commandNames[5]);
        }

        if (equalsCheck) {
            layout.show(cardPanel, commandNames[5]);
        }
    }

    private static final String[] commandNames;

    static {
        // Each command name is stored XOR-masked with a mask cycling over five values.
        final String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
        final String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 5) {
                    case 0:
                        mask = 52;
                        break;
                    case 1:
                        mask = 56;
                        break;
                    case 2:
                        mask = 34;
                        break;
                    case 3:
                        mask = 6;
                        break;
                    default:
                        mask = 96;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            decoded[index] = new String(chars).intern();
        }
        commandNames = decoded;
    }
}
