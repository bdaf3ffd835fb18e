/*
 * Shows a small fixed-size pop-up asking the user to construct a population distribution first. It
 * starts hidden, so a caller must make it visible, and its OK button only hides the frame rather
 * than disposing it, so the same instance can be shown again.
 */
package seldatro;

import RVLS.closeableFrame;

import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import symantec.itools.awt.WrappingLabel;

public class Message extends closeableFrame {
	public Message() {
		//{{INIT_CONTROLS
		setLayout(null);
		setVisible(false);
		setSize(260,160);
		setBackground(new Color(0xfffff3c7));
		wrappingLabel1 = new WrappingLabel("Please construct a population distribution first.");
		wrappingLabel1.setBounds(7,29,244,60);
		add(wrappingLabel1);
		button1 = new Button();
		button1.setLabel("OK");
		button1.setBounds(109,120,60,20);
		add(button1);
		//}}
		
		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		//}}
	}

	//{{DECLARE_CONTROLS
	WrappingLabel wrappingLabel1;
	Button button1;
	//}}

	class SymAction implements ActionListener {
		/**
		 * The source is compared by identity, so only button1 leads to the window being hidden.
		 */
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
		}
	}

	void button1_ActionPerformed(ActionEvent event) {
		setVisible(false); //hide the Frame
	}
}
