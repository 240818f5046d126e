package controller;

import view.BackGammonView;

/**
 * This class starts the program
 */
public class Controller {

	/**
	 * This method starts the program: it opens the window
	 * @param args not used
	 */
	public static void main(String[] args) {
		java.awt.EventQueue.invokeLater(() -> new BackGammonView().start());
	}
}
