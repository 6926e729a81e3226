// Stand-in for the Facebook game request dialog, which the game holds but does not open.
package com.facebook.share.widget;

public class GameRequestDialog {
}
