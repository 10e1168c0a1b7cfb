/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a plain chart
 * that keeps what it is given and draws it simply. Only the members the app's graph and dashboard screens call.
 * The stand-in draws no description text; only whether it is enabled is kept.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
