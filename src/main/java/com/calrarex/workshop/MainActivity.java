/*
 * Defines an activity that takes all its behaviour from Capacitor's BridgeActivity and adds
 * nothing of its own.
 */
package com.calrarex.workshop;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
