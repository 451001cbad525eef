/*
 * Internal frame holding an EvalTextArea in a scroll pane, which forwards cut, copy and paste
 * action commands to that text area. The command names it compares against are built at run time
 * by decodeChars.
 */
package org.mozilla.javascript.tools.debugger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;

class EvalWindow extends JInternalFrame implements ActionListener
{
    private static final long serialVersionUID = -2860585845212160176L;
    /**
     * XOR key that decodeChars applies to every output character.
     */
    private static long key = 2950932562791872474L;

    public EvalWindow(String title, SwingGui debugGui)
    {
        // The flags make the frame resizable, not closable, maximizable and iconifiable.
        super(title, true, false, true, true);
        evalTextArea = new EvalTextArea(debugGui);
        evalTextArea.setRows(24);
        evalTextArea.setColumns(80);
        setContentPane(new JScrollPane(evalTextArea));
        pack();
        setVisible(true);
    }

    @Override
    public void setEnabled(boolean b)
    {
        super.setEnabled(b);
        // Keeps the text area in step, so disabling the frame also blocks editing.
        evalTextArea.setEnabled(b);
    }

    @Override
    public void actionPerformed(ActionEvent ev)
    {
        String cmd = ev.getActionCommand();
        // Each test decodes its comparison string afresh, and a command that matches none of them
        // is ignored.
        if (cmd.equals(decodeChars(new char[] {}).intern())) {
            evalTextArea.cut();
        } else if (cmd.equals(decodeChars(new char[] {}).intern())) {
            evalTextArea.copy();
        } else if (cmd.equals(decodeChars(new char[] {}).intern())) {
            evalTextArea.paste();
        }
    }

    private EvalTextArea evalTextArea;

    /**
     * The first element serves only as the seed and is left out of the result. Each later
     * character is XORed with its index times the seed and then with key, keeping the low 16 bits.
     */
    private static String decodeChars(char[] a) {
        char seed = a[0];
        char[] result = new char[a.length - 1];
        for (int i = 1; i < a.length; i++) {
            long c2 = ((long)a[i]) ^ i*seed;
            result[i-1] = (char)(c2 ^ key);
        }
        return new String(result);
    }

}
