package view;

import java.awt.event.ActionListener;
import java.util.List;

/**
 * This interface is what the controller sees of the backgammon view
 */
public interface ViewInterface {

	/**
	 * This method is in charge of starting the application
	 */
	void start();

	/**
	 * This method is in charge of setting the depth Slider
	 */
	void setDepth(int depth);

	/**
	 * This method is in charge of subscribing event
	 */
	void subscribeDepthChange(ActionListener al);

	/**
	 * This method is in charge of disabling forMeButton
	 */
	void disableMoveForeMe();

	/**
	 * This method is in charge of enabling forMeButton
	 */
	void enableMoveForeMe();

	/**
	 * This method is in charge of Select Minimax
	 */
	void selectMinimax();

	/**
	 * This method is in charge of subscribing for me event
	 */
	void subscribeMoveForMeEvent(ActionListener al);

	/**
	 * This method is in charge of subscribing for new game event
	 */
	void subscribeNewGameEvent(ActionListener al);

	/**
	 * This method is in charge of restarting game event
	 */
	void subscribeRestartEvent(ActionListener al);

	/**
	 * This method is in charge of deleting information from the log
	 */
	void clearLog();

	/**
	 * This method is in charge of selecting and rolling first move of a player
	 */
	void selectFirstRoll(Glossary.Color color);

	/**
	 * This method is in charge of notifying that a player wins the game
	 */
	void notifyPlayerWin(Glossary.Color color);

	/**
	 * This method is in charge of Select Alphabeta
	 */
	void selectAlphabeta();

	/**
	 * This method is in charge of subscribing minimax event
	 */
	void subscribeMinimaxEvent(ActionListener al);

	/**
	 * This method is in charge of subscribing alphabeta event
	 */
	void subscribeAlphaBetaEvent(ActionListener al);

	/**
	 * This method is in charge of getting depth value on slider
	 */
	int getDepth();

	/**
	 * This method is in charge of disabling depth slider
	 */
	void disableDepth();

	/**
	 * This method is in charge of enabling depth slider
	 */
	void enableDepth();

	/**
	 * This method is in charge of setting bearing
	 */
	void setBearing(Glossary.Side side, Glossary.Color color, int amount);

	/**
	 * This method is in charge of getting the selected dice of a color
	 */
	Dice getSelectedDice(Glossary.Color color);

	/**
	 * This method is in charge of setting the dice options in a color list
	 */
	void setDiceOptions(List<Dice> dice, Glossary.Color color);

	/**
	 * This method is in charge of enabling roll of a color
	 */
	void enableRoll(Glossary.Color color);

	/**
	 * This method is in charge of disabling roll a color
	 */
	void disableRoll(Glossary.Color color);

	/**
	 * This method is in charge of enabling undo button
	 */
	void enableUndo();

	/**
	 * This method is in charge of enabling move button
	 */
	void enableMove();

	/**
	 * This method is in charge of subscribing point event
	 */
	void subscribePointEvent(ActionListener al);

	/**
	 * This method is in charge of subscribing bearing event
	 */
	void subscribeBearingEvent(ActionListener al);

	/**
	 * This method is in charge of subscribing exit event
	 */
	void subscribeExitEvent(ActionListener al);

	/**
	 * This method is in charge of subscribing roll event
	 */
	void subscribeRollEvent(ActionListener al);

	/**
	 * This method is in charge of subscribing right click event
	 */
	void subscribeRightClickEvent(ActionListener al);

	/**
	 * This method is in charge of subscribing undo move event
	 */
	void subscribeUndoMoveEvent(ActionListener al);

	/**
	 * This method is in charge of subscribing move event
	 */
	void subscribeMoveButton(ActionListener al);

	/**
	 * This method is in charge of subscribing bar event
	 */
	void subscribeBarEvent(ActionListener al);

	/**
	 * This method is in charge of setting information on statusBar
	 */
	void setStatusBar(String status);

	/**
	 * This method is in charge of adding information on the log
	 */
	void addLogInfo(String info);

	/**
	 * This method is in charge of disabling undo button
	 */
	void disableUndo();

	/**
	 * This method is in charge of disabling move button
	 */
	void disableMove();

	/**
	 * This method is in charge of setting point information
	 */
	void setPointCheckers(int point, Glossary.Color color, int amount);

	/**
	 * This method is in charge of setting bar information
	 */
	void setBar(Glossary.Side side, Glossary.Color color, int amount);

	/**
	 * This method is in charge of setting bot bearing information
	 */
	void setBotBearing(Glossary.Color color, int amount);

	/**
	 * This method is in charge of setting top bearing information
	 */
	void setTopBearing(Glossary.Color color, int amount);

	/**
	 * This method is in charge of marking a point
	 */
	void markPoint(int point);

	/**
	 * This method is in charge of removing all marks
	 */
	void removeAllMarks();

	/**
	 * This method is in charge of hitghlight last point checker
	 */
	void hightlightLastPointChecker(int point, Glossary.Color color);

	/**
	 * This method is in charge of removing hightlight from a point
	 */
	void removeHighlightFromPoint(int point, Glossary.Color color);

	/**
	 * This method is in charge of setting actives dice
	 */
	void setDice(int d1, int d2);

	/**
	 * This method is in charge of removing actives dice
	 */
	void removeDice();

	/**
	 * This method is in charge of getting last point clicked in board
	 */
	int getLastPointClicked();

	/**
	 * This method is in charge of getting last bar clicked in board
	 */
	Glossary.Side getLastBarClicked();

	/**
	 * This method is in charge of hightlight last bar checker
	 */
	void hightlightLastBarChecker(Glossary.Side side, Glossary.Color color);

	/**
	 * This method is in charge of removing hightlight from the bar
	 */
	void removeHighlightFromBar(Glossary.Side side, Glossary.Color color);
}
