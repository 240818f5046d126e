/*
 * Builds the backgammon window in Swing: the board panel in the centre, one column of options,
 * buttons and log on the right, and a status field at the bottom. The controls are protected
 * fields so that a subclass can wire their events and read their state; labels, the button group
 * and the options panel stay private.
 */
package view;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * This class is the window of the game: the board, the dice lists, the AI options, the buttons, the log and the status bar
 */
public class BackgammonFrame extends javax.swing.JFrame {

	/**
	 * Constructor
	 */
	public BackgammonFrame() {
		// Every component is created, laid out and sized before the constructor returns.
		initComponents();
	}

	private void initComponents() {

		algorithmGroup = new javax.swing.ButtonGroup();
		boardPanel = new BoardPanel();
		optionsPanel = new javax.swing.JPanel();
		whiteLabel = new javax.swing.JLabel();
		// These AWT lists show two rows at a time and hold the dice options of each colour.
		whiteOptionsList = new java.awt.List(2);
		blackLabel = new javax.swing.JLabel();
		blackOptionsList = new java.awt.List(2);
		minimaxRadio = new javax.swing.JRadioButton();
		alphabetaRadio = new javax.swing.JRadioButton();
		depthLabel = new javax.swing.JLabel();
		depthSlider = new javax.swing.JSlider();
		forMeButton = new javax.swing.JButton();
		undoButton = new javax.swing.JButton();
		moveButton = new javax.swing.JButton();
		newGameButton = new javax.swing.JButton();
		restartButton = new javax.swing.JButton();
		logScrollPane = new javax.swing.JScrollPane();
		logText = new javax.swing.JTextArea();
		statusField = new javax.swing.JTextField();

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("Backgammon");
		getContentPane().setLayout(new java.awt.BorderLayout());
		getContentPane().add(boardPanel, java.awt.BorderLayout.CENTER);

		whiteLabel.setText("White");
		blackLabel.setText("Black");

		// The group makes the two radio buttons exclusive; neither starts selected, so the view
		// must select one.
		algorithmGroup.add(minimaxRadio);
		minimaxRadio.setText("Minimax");
		algorithmGroup.add(alphabetaRadio);
		alphabetaRadio.setText("Alphabeta");

		depthLabel.setText("Depth");
		// The slider runs from 1 to 3 and snaps to whole ticks, so its value is always an integer
		// depth.
		depthSlider.setMinimum(1);
		depthSlider.setMaximum(3);
		depthSlider.setMajorTickSpacing(1);
		depthSlider.setSnapToTicks(true);
		depthSlider.setPaintTicks(true);
		depthSlider.setPaintLabels(true);

		forMeButton.setText("Move for me");
		undoButton.setText("Undo");
		moveButton.setText("Move");
		newGameButton.setText("New game");
		restartButton.setText("Restart");

		logText.setEditable(false);
		logText.setColumns(20);
		logText.setRows(10);
		logText.setLineWrap(true);
		logText.setWrapStyleWord(true);
		logScrollPane.setViewportView(logText);

		optionsPanel.setLayout(new java.awt.GridBagLayout());
		java.awt.Component[] options = {whiteLabel, whiteOptionsList, blackLabel, blackOptionsList, minimaxRadio, alphabetaRadio,
				depthLabel, depthSlider, forMeButton, undoButton, moveButton, newGameButton, restartButton, logScrollPane};
		// Each component gets its own constraints; with gridx 0 and the default relative gridy,
		// each is placed below the last, in the order of the array.
		for (java.awt.Component option : options) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.insets = new Insets(2, 5, 2, 5);
			// Only the log takes the extra height, so it grows with the window while the other
			// options keep their size.
			if (option == logScrollPane) {
				gridBagConstraints.fill = GridBagConstraints.BOTH;
				gridBagConstraints.weighty = 1.0;
			}
			optionsPanel.add(option, gridBagConstraints);
		}
		getContentPane().add(optionsPanel, java.awt.BorderLayout.EAST);

		statusField.setEditable(false);
		getContentPane().add(statusField, java.awt.BorderLayout.SOUTH);

		// pack sizes the window to the preferred sizes of its components.
		pack();
	}

	private javax.swing.ButtonGroup algorithmGroup;
	protected javax.swing.JRadioButton alphabetaRadio;
	private javax.swing.JLabel blackLabel;
	protected java.awt.List blackOptionsList;
	protected BoardPanel boardPanel;
	private javax.swing.JLabel depthLabel;
	protected javax.swing.JSlider depthSlider;
	protected javax.swing.JButton forMeButton;
	protected javax.swing.JScrollPane logScrollPane;
	protected javax.swing.JTextArea logText;
	protected javax.swing.JRadioButton minimaxRadio;
	protected javax.swing.JButton moveButton;
	protected javax.swing.JButton newGameButton;
	private javax.swing.JPanel optionsPanel;
	protected javax.swing.JButton restartButton;
	protected javax.swing.JTextField statusField;
	protected javax.swing.JButton undoButton;
	private javax.swing.JLabel whiteLabel;
	protected java.awt.List whiteOptionsList;
}
