/*
 * An open, empty subclass that adds no members, so it behaves exactly like DeleteDialogListener.
 */
package app.base3;

import app.richtext.DeleteDialogListener;

public class ShellBase extends DeleteDialogListener {}
