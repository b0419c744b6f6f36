/*
 * Shared static colour strings in #rrggbb form and text sizes used to style the SDK's views. The
 * fields are public and not final, so a change affects every view that reads them afterwards.
 */
package com.syretix.paysdk;

public class UiStyle {

	public static String colorTitle = "#393939";
	public static String colorWarning = "#f75c4c";
	public static String colorBody = "#666666";
	public static String colorWhite = "#ffffff";
	public static String colorConfirm = "#67bf4b";
	public static String colorLabel = "#393939";
	public static String colorHint = "#a3a3a3";
	public static String colorHeading = "#393939";
	public static String colorCaption = "#666666";
	public static String colorPlaceholder = "#a3a3a3";
	public static String colorAccept = "#67bf4b";
	public static String colorDivider = "#c8c8c8";
	
	/**
	 * Plain numbers whose unit depends on how each view applies them.
	 */
	public static int titleTextSize = 20;
	public static int headingTextSize = 18;
	public static int bodyTextSize = 16;
	public static int buttonTextSize = 16;
	public static int hintTextSize = 14;
	public static int labelTextSize = 14;
	public static int inputTextSize = 14;
	public static int smallTextSize = 13;
	public static int captionTextSize = 12;
	public static int footnoteTextSize = 12;
	public static int tinyTextSize = 10;
}
