/*
 * Entry point of the MIDlet: the first startApp builds an AppStartup controller and shows its
 * splash, and later ones ask it to resume. Each start also opens an SMS server connection on port
 * 12500 with this MIDlet as listener, and every message notification hands reading to a new
 * SmsReceiver thread. exit runs destroyApp, which drops the controller, then tells the platform
 * the MIDlet is finished.
 */
package com.teldetra.mb.j2me.app;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import unnamed.AppStartup;
import unnamed.Log;
import unnamed.SmsReceiver;

public class  App extends MIDlet implements MessageListener{

    private AppStartup controller;
    MessageConnection messageConnection;
    
    protected void startApp() {
        if (controller == null) {
            controller = new AppStartup(this);
            controller.showSplash();
        } else {
            controller.onResume();
        }
        
        	 //Messaging initialization
        try {
            
            messageConnection = (MessageConnection)Connector.open("sms://:12500");
            if (messageConnection != null) {
            	messageConnection.setMessageListener(this);
            }
           
        } catch (IOException ex) {
        	// If opening fails the error is only printed and messageConnection keeps its previous
        	// value, which is null on the first start.
        	ex.printStackTrace();
        }
    }

    protected void pauseApp() {
        controller.onPause();
    }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        Log.init();
        controller = null;
    }

    public void exit() {
        try {
            destroyApp(true);
        } catch (MIDletStateChangeException e) {
            Log.log("error", "com.teldetra.mb.j2me.app.App", 71, "Unable to destroyApp", e);
        }
        notifyDestroyed();
    }

	public void notifyIncomingMessage(MessageConnection connection) {
		// the message is read on a separate thread
        new SmsReceiver(messageConnection).start();
	}

    
}
