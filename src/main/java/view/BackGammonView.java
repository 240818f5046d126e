package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BackGammonView extends BackgammonFrame implements ViewInterface {
	
	
	private ActionListener depth_listener;
	private ActionListener list_listener;
	private ActionListener rightclick_listener;
	private ActionListener minimax_listener;
	private ActionListener alphabeta_listener;
	private ActionListener for_me_listener;
	private ActionListener new_game_listener;
	private ActionListener restart_listener;

	
	/**
	 * Constructor
	 */
	public BackGammonView() {
		// Listeners are attached once, here. The inherited components must already exist at this
		// point.
		subscribeEvents();
	}
	
	/**
	 * This overriding method is in charge of starting the application
	 */
	public void start() {
		setVisible(true);
	}
	
	/**
	 * This method acts as event dispatcher
	 */
	private void subscribeEvents() {

		//Events depthSlide
		depthSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				onDepthChanged(evt);
			}
		});
		
		//Event whiteOptionsList
		whiteOptionsList.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// A java.awt.List fires an action on a double-click or on Enter, not on a single
				// selection.
				onRollEvent(evt);
			}
		});

		//Event blackOptionsList
		blackOptionsList.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRollEvent(evt);
			}
		});

		//Events boardPanel
		boardPanel.addMouseListener(new MouseAdapter() {
			// Reacts to the press, not the release or the click. Buttons other than the right one
			// are ignored in onRightClick.
			public void mousePressed(MouseEvent evt) {
				onRightClick(evt);
			}
		});

		//Event forMeButton
		forMeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onMoveForMeEvent(evt);
			}
		});

		//Event minimaxRadio
		minimaxRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onMinimaxEvent(evt);
			}
		});

		//Event alphabetaRadio
		alphabetaRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onAlphabetaEvent(evt);
			}
		});
		
		//Event newGameButton
		newGameButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onNewGameEvent(evt);
			}
		});
		
		//Event restartButton
		restartButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRestartEvent(evt);
			}
		});
	}
	
	/**
	 * Event when depth is changed
	 * @param evt
	 */
	private void onDepthChanged(ChangeEvent evt) {
		if (depth_listener != null) {
			// Every forwarded listener gets a null event, so subscribers must not read it. The
			// slider fires repeatedly while it is dragged, and also when setDepth changes its
			// value.
			depth_listener.actionPerformed(null);
		}
	}
	
	/**
	 * Event for rolling the dice
	 * @param evt
	 */
	private void onRollEvent(ActionEvent evt) {
		if (list_listener != null) {
			list_listener.actionPerformed(null);
		}
	}
	
	/**
	 * Event in Minimax button
	 * @param evt
	 */
	private void onMinimaxEvent(ActionEvent evt) {
		// Forwards only while this radio is selected after the action. selectMinimax and
		// selectAlphabeta use setSelected, which fires no action event, so they never reach these
		// listeners.
		if (minimax_listener != null && minimaxRadio.isSelected()) {
			minimax_listener.actionPerformed(null);
		}
	}
	
	/**
	 * Event in Alphabeta button
	 * @param evt
	 */
	private void onAlphabetaEvent(ActionEvent evt) {
		if (alphabeta_listener != null && alphabetaRadio.isSelected()) {
			alphabeta_listener.actionPerformed(null);
		}
	}
	
	/**
	 * Event for Right click
	 * @param evt
	 */
	private void onRightClick(MouseEvent evt) {
		if (rightclick_listener != null && SwingUtilities.isRightMouseButton(evt)) {
			rightclick_listener.actionPerformed(null);
		}
	}
	
	/**
	 * Event for Move for me button
	 * @param evt
	 */
	private void onMoveForMeEvent(ActionEvent evt) {
		if (for_me_listener != null) {
			for_me_listener.actionPerformed(null);
		}
	}
	
	/**
	 * Event for new game button
	 * @param evt
	 */
	private void onNewGameEvent(ActionEvent evt) {
		if (new_game_listener != null) {
			new_game_listener.actionPerformed(null);
		}
	}
	
	/**
	 * Event for restart button
	 * @param evt
	 */
	private void onRestartEvent(ActionEvent evt) {
		if (restart_listener != null) {
			restart_listener.actionPerformed(null);
		}
	}
	
	/**
	 * This overriding method is in charge of setting the depth Slider
	 * 
	 * @param depth value to set
	 */
	public void setDepth(int depth) {
		depthSlider.setValue(depth);
	}
	
	/**
	 * This overriding method is in charge of subscribing event
	 * 
	 * @param al 
	 */
	public void subscribeDepthChange(ActionListener al) {
		// Each subscribe method of this kind keeps a single listener. A later call replaces the
		// earlier one, and null stops forwarding. The undo and move buttons add listeners instead,
		// so repeated calls to those stack up.
		depth_listener=al;
	}
	
	/**
	 * This overriding method is in charge of disabling forMeButton
	 * 
	 */
	public void disableMoveForeMe() {
		forMeButton.setEnabled(false);
	}
	
	/**
	 * This overriding method is in charge of enabling forMeButton
	 * 
	 */
	public void enableMoveForeMe() {
		forMeButton.setEnabled(true);
	}
	
	/**
	 * This overriding method is in charge of Select Minimax
	 * 
	 */
	public void selectMinimax() {
		minimaxRadio.setSelected(true);
	}
	
	/**
	 * This overriding method is in charge of subscribing for me event
	 * @param al
	 */
	public void subscribeMoveForMeEvent(ActionListener al) {
		this.for_me_listener=al;
	}
	
	/**
	 * This overriding method is in charge of subscribing for new game event
	 * @param al
	 */
	public void subscribeNewGameEvent(ActionListener al) {
		this.new_game_listener=al;
	}
	
	/**
	 * This overriding method is in charge of restarting game event
	 * @param al
	 */
	public void subscribeRestartEvent(ActionListener al) {
		this.restart_listener=al;
	}
	
	/**
	 * This overriding method is in charge of deleting information from the log
	 * 
	 */
	public void clearLog() {
		// Setting null text empties the log.
		logText.setText(null);
	}


	/**
	 * This overriding method is in charge of selecting and rolling first move of a player
	 * 
	 * @param color
	 */
	public void selectFirstRoll(Glossary.Color color) {
		// Any color other than White uses the black list or control. The same rule applies in the
		// other color checks below.
		if (color.equals(Glossary.Color.White)) {
			// Selecting an item by code fires no list event, so the roll listener is called
			// directly. The listener gets a null event, so it is not told which color was
			// selected.
			whiteOptionsList.select(0);
			onRollEvent(null);	
		} else {
			blackOptionsList.select(0);
			onRollEvent(null);
		}
	}

	/**
	 * This overriding method is in charge of notifying that a player wins the game
	 * 
	 * @param color
	 */
	public void notifyPlayerWin(Glossary.Color color) {
		// A null parent centres the dialog on the screen. The dialog is modal, so this call
		// returns only after it is closed.
		JOptionPane.showMessageDialog(null, color.toString() + " Wins!");
	}
	
	/**
	 * This overriding method is in charge of Select Alphabeta
	 * 
	 */
	public void selectAlphabeta() {
		alphabetaRadio.setSelected(true);
	}
	
	/**
	 * This overriding method is in charge of subscribing minimax event
	 * @param al
	 */
	public void subscribeMinimaxEvent(ActionListener al) {
		minimax_listener = al;
	}
	
	/**
	 * This overriding method is in charge of subscribing alphabeta event
	 * @param al
	 */
	public void subscribeAlphaBetaEvent(ActionListener al) {
		alphabeta_listener = al;
	}

	/**
	 * This overriding method is in charge of getting depth value on slider
	 * 
	 * @return the depth present on depth slider
	 */
	public int getDepth() {
		return depthSlider.getValue();
	}
	
	/**
	 * This overriding method is in charge of disabling depth slider
	 * 
	 */
	public void disableDepth() {
		depthSlider.setEnabled(false);
	}
	
	/**
	 * This overriding method is in charge of enabling depth slider
	 * 
	 */
	public void enableDepth() {
		depthSlider.setEnabled(true);
	}
	
	/**
	 * This overriding method is in charge of setting bearing
	 * 
	 * @param side 
	 * @param color 
	 * @param amount 
	 */
	public void setBearing(Glossary.Side side, Glossary.Color color, int amount) {
		// Any side other than Top goes to the bottom bearing.
		if (side.equals(Glossary.Side.Top)) {
			boardPanel.setTopBearing(color, amount);
		} else {
			boardPanel.setBotBearing(color, amount);
		}
	}

	/**
	 * This overriding method is in charge of getting the selected dice of a color
	 * 
	 * @param color the selected dice presented on list
	 * @return the selected dice
	 */
	public Dice getSelectedDice(Glossary.Color color) {
		if (color.equals(Glossary.Color.White)) {
			// The first five characters are the "(d1,d2)" text written by setDiceOptions, with the
			// " <count>" suffix dropped. This only holds for single-digit values. An item must be
			// selected, because getSelectedItem returns null when nothing is.
			return new Dice(whiteOptionsList.getSelectedItem().substring(0, 5));
		} else {
			return new Dice(blackOptionsList.getSelectedItem().substring(0, 5));
		}
	}
	
	/**
	 * This overriding method is in charge of setting the dice options in a color list
	 * 
	 * @param dice the possible dice to present on list
	 * @param color the color to set list in
	 */
	public void setDiceOptions(List<Dice> dice, Glossary.Color color) {
		// The name is qualified because java.util.List is imported for the dice parameter.
		java.awt.List options = (color.equals(Glossary.Color.White)) ? whiteOptionsList : blackOptionsList;

		options.removeAll(); 

		// Counts equal dice with equals, so (1,2) and (2,1) stay separate entries. The step jumps
		// past a whole run of equal dice, so equal dice must sit next to each other in the list.
		// The step is always at least 1, and an empty list adds nothing. Example:
		// [(1,2),(1,2),(3,4)] lists "(1,2) <2>" and then "(3,4) <1>".
		for (int i = 0; i < dice.size(); i += Collections.frequency(dice, dice.get(i))) {
			options.add(dice.get(i).toString() + " <" + Collections.frequency(dice, dice.get(i)) + ">");
		}
	}

	/**
	 * This overriding method is in charge of enabling roll of a color
	 * 
	 * @param color
	 */
	public void enableRoll(Glossary.Color color) {
		if (color.equals(Glossary.Color.White)) {
			whiteOptionsList.setEnabled(true);
		} else {
			blackOptionsList.setEnabled(true);
		}
	}
	
	/**
	 * This overriding method is in charge of disabling roll a color
	 * 
	 * @param color
	 */
	public void disableRoll(Glossary.Color color) {
		if (color.equals(Glossary.Color.White)) {
			whiteOptionsList.setEnabled(false);
		} else {
			blackOptionsList.setEnabled(false);
		}
	}
	
	/**
	 * This overriding method is in charge of enabling undo button
	 * 
	 */
	public void enableUndo() {
		undoButton.setEnabled(true);
	}
	
	/**
	 * This overriding method is in charge of enabling move button
	 * 
	 */
	public void enableMove() {
		moveButton.setEnabled(true);
	}

	/**
	 * This overriding method is in charge of subscribing point event
	 * 
	 * @param al
	 */
	public void subscribePointEvent(ActionListener al) {
		boardPanel.subscribePointEvent(al);
	}
	
	/**
	 * This overriding method is in charge of subscribing bearing event
	 * 
	 * @param al
	 */
	public void subscribeBearingEvent(ActionListener al) {
		boardPanel.subscribeBearingEvent(al);
	}

	/**
	 * This overriding method is in charge of subscribing exit event
	 * 
	 * @param al
	 */
	public void subscribeExitEvent(ActionListener al) {
	}
	
	/**
	 * This overriding method is in charge of subscribing roll event
	 * 
	 * @param al
	 */
	public void subscribeRollEvent(ActionListener al) {
		list_listener=al;
	}
	
	/**
	 * This overriding method is in charge of subscribing right click event
	 * 
	 * @param al
	 */
	public void subscribeRightClickEvent(ActionListener al) {
		rightclick_listener=al;
	}
	
	/**
	 * This overriding method is in charge of subscribing undo move event
	 * 
	 * @param al
	 */
	public void subscribeUndoMoveEvent(ActionListener al) {
		undoButton.addActionListener(al);
	}
	
	/**
	 * This overriding method is in charge of subscribing move event
	 * 
	 * @param al
	 */
	public void subscribeMoveButton(ActionListener al) {
		moveButton.addActionListener(al);
	}
	
	/**
	 * This overriding method is in charge of subscribing bar event
	 * 
	 * @param al
	 */
	public void subscribeBarEvent(ActionListener al) {
		boardPanel.subscribeBarEvent(al);
	}
	
	/**
	 * This overriding method is in charge of setting information on statusBar
	 * 
	 * @param status string
	 */
	public void setStatusBar(String status) {
		statusField.setText(status);
	}
	
	/**
	 * This overriding method is in charge of adding information on the log
	 * 
	 * @param info string
	 */
	public void addLogInfo(String info) {		
		logText.append(info+"\n");
		// Moves the scroll bar to its end so the newest line stays visible.
		JScrollBar sb = logScrollPane.getVerticalScrollBar();
		sb.setValue(sb.getMaximum());
		
	    logText.revalidate();
	    logText.repaint();
	    logScrollPane.revalidate();
	    logScrollPane.repaint();
	}

	/**
	 * This overriding method is in charge of disabling undo button
	 * 
	 */
	public void disableUndo() {
		undoButton.setEnabled(false);
		
	}

	/**
	 * This overriding method is in charge of disabling move button
	 * 
	 */
	public void disableMove() {
		moveButton.setEnabled(false);
	}

	/**
	 * This overriding method is in charge of setting point information
	 * 
	 * @param point 
	 * @param color 
	 * @param amount 
	 */
	public void setPointCheckers(int point, Glossary.Color color, int amount) {
		boardPanel.setPointCheckers(point, color, amount);		
	}
	
	/**
	 * This overriding method is in charge of setting bar information
	 * 
	 * @param side 
	 * @param color 
	 * @param amount 
	 */
	public void setBar(Glossary.Side side, Glossary.Color color, int amount) {
		boardPanel.setBar(side, color, amount);
	}

	/**
	 * This overriding method is in charge of setting bot bearing information
	 * 
	 * @param color the color
	 * @param amount the amount of bearing
	 * */
	public void setBotBearing(Glossary.Color color, int amount) {
		boardPanel.setBotBearing(color, amount);
	}

	/**
	 * This overriding method is in charge of setting top bearing information
	 * 
	 * @param color the color
	 * @param amount the amount of bearing
	 * */
	public void setTopBearing(Glossary.Color color, int amount) {
		boardPanel.setTopBearing(color, amount);
	}
	
	/**
	 * This overriding method is in charge of marking a point
	 * @param point the point to mark
	 */
	public void markPoint(int point) {
		boardPanel.markPoint(point);
	}
	
	/**
	 * This overriding method is in charge of removing all marks
	 */
	public void removeAllMarks() {
		boardPanel.removeAllMarks();
	}
	
	/**
	 * This overriding method is in charge of hitghlight last point checker
	 * @param point 
	 * @param color the color to highlight it in
	 */
	public void hightlightLastPointChecker(int point, Glossary.Color color) {
		boardPanel.hightlightLastPointChecker(point, color);
	}
	
	/**
	 * This overriding method is in charge of removing hightlight from a point
	 * @param point 
	 * @param color
	 */
	public void removeHighlightFromPoint(int point, Glossary.Color color) {
		boardPanel.removeHighlightFromPoint(point, color);
	}
	
	/**
	 * This overriding method is in charge of setting actives dice 
	 * @param d1 
	 * @param d2 
	 */
	public void setDice(int d1, int d2) {
		boardPanel.setDice(d1, d2);
	}
	
	/**
	 * This overriding method is in charge of removing actives dice 
	 */
	public void removeDice() {
		boardPanel.removeDice();
	}
	
	/**
	 * This overriding method is in charge of getting last point clicked in board
	 * @return last point clicked
	 */
	public int getLastPointClicked() {
		return boardPanel.getLastPointClicked();
	}
	
	/**
	 * This overriding method is in charge of getting last bar clicked in board
	 * @return last bar clicked
	 */
	public Glossary.Side getLastBarClicked() {
		return boardPanel.getLastBarClicked();
	}

	/**
	 * This overriding method is in charge of hightlight last bar checker
	 * @param side the side of the bar
	 * @param color the color to highlight the checker
	 */
	public void hightlightLastBarChecker(Glossary.Side side, Glossary.Color color) {
		boardPanel.hightlightLastBarChecker(side, color);
	}

	/**
	 * This overriding method is in charge of removing hightlight from the bar
	 * @param side the side of the bar
	 * @param color the color to unhighlight the checker
	 */
	public void removeHighlightFromBar(Glossary.Side side, Glossary.Color color) {
		boardPanel.removeHighlightFromBar(side, color);
	}
}
