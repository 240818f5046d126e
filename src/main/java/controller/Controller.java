/*
 * Connects a backgammon window to a game: each view event goes to a handler that changes the Game,
 * then redraws the position and enables or disables the controls to match. A turn runs startTurn,
 * where the game rolls and the view lists that roll, then onRoll with the chosen dice, then clicks
 * that select a checker and move it, and finally onMove, which passes the turn and starts the next
 * one. The selected field holds a pip of the player to move or NONE and is shared by select, drop
 * and moveTo. showTurn resets it after every change of position.
 */
package controller;

import java.util.List;
import java.util.Random;

import model.AI;
import model.Board;
import model.Game;
import model.Move;
import view.BackGammonView;
import view.Dice;
import view.Glossary.Color;
import view.Glossary.Side;
import view.ViewInterface;

/**
 * This class answers the events of the view by playing the game, and shows the game on the view
 */
public class Controller {
	/**
	 * NONE is -1, outside pips 0 to 25, so it never matches a move's from or to; moveTo given NONE
	 * therefore only drops the selection.
	 */
	private static final int NONE = -1;

	private final Game game;
	private final ViewInterface view;
	private int selected = NONE;

	/**
	 * Constructor: subscribes to the events of the view
	 * @param game the game to play
	 * @param view the view to play it on
	 */
	public Controller(Game game, ViewInterface view) {
		this.game = game;
		this.view = view;
		view.subscribeRollEvent(evt -> onRoll());
		view.subscribePointEvent(evt -> onPoint());
		view.subscribeBarEvent(evt -> onBar());
		view.subscribeBearingEvent(evt -> onBearing());
		view.subscribeRightClickEvent(evt -> drop());
		view.subscribeUndoMoveEvent(evt -> onUndo());
		view.subscribeMoveButton(evt -> onMove());
		view.subscribeNewGameEvent(evt -> onNewGame(true));
		view.subscribeRestartEvent(evt -> onNewGame(false));
		view.subscribeMoveForMeEvent(evt -> onMoveForMe());
		// Algorithm and depth go straight to the game's AI and take effect at the next Move for me
		// search.
		view.subscribeMinimaxEvent(evt -> game.getAI().setAlgorithm(AI.Algorithm.Minimax));
		view.subscribeAlphaBetaEvent(evt -> game.getAI().setAlgorithm(AI.Algorithm.Alphabeta));
		view.subscribeDepthChange(evt -> game.getAI().setDepth(view.getDepth()));
	}

	/**
	 * This method starts the program: it opens the window and begins White's turn
	 * @param args not used
	 */
	public static void main(String[] args) {
		// The game and window are built on the Swing event thread, with one Random that draws the
		// seed of each new game.
		java.awt.EventQueue.invokeLater(() -> new Controller(new Game(new Random()), new BackGammonView()).start());
	}

	/**
	 * This method shows the view with the game's algorithm and depth, and begins the first turn
	 */
	public void start() {
		view.start();
		// The slider and radio buttons are set from the AI's own settings, so view and AI agree
		// before the first turn.
		view.setDepth(game.getAI().getDepth());
		if (game.getAI().getAlgorithm() == AI.Algorithm.Minimax) {
			view.selectMinimax();
		} else {
			view.selectAlphabeta();
		}
		startTurn();
	}

	private void startTurn() {
		Color color = game.getTurn();
		// The game's roll is offered as the single dice option, and selectFirstRoll then picks it
		// for the player to move.
		view.setDiceOptions(List.of(game.startTurn()), color);
		view.enableRoll(color);
		view.disableRoll(Board.opponent(color));
		view.enableMoveForeMe();
		view.selectFirstRoll(color);
	}

	private void onRoll() {
		Color color = game.getTurn();
		Dice dice = view.getSelectedDice(color);
		// setDice also takes back this turn's moves, so choosing other dice replays the turn from
		// its starting position.
		game.setDice(dice);
		view.setDice(dice.getDice1(), dice.getDice2());
		view.addLogInfo(color + " rolled " + dice);
		showTurn();
	}

	// Draws the position, then selects the checker on the bar or marks the points that can move
	private void showTurn() {
		Board board = game.getBoard();
		Color color = game.getTurn();
		for (int point = 1; point <= 24; point++) {
			int white = board.count(Color.White, point);
			// A board point gets White's colour if White has any checker there, else Black's; the
			// amount adds both counts, one of which is zero unless both colours share the point.
			// Black's count is read at pip 25 - point, e.g. point 19 is Black's pip 6.
			view.setPointCheckers(point, white > 0 ? Color.White : Color.Black, white + board.count(Color.Black, Board.point(Color.Black, point)));
		}
		view.setBar(side(Color.White), Color.White, board.count(Color.White, Board.BAR));
		view.setBar(side(Color.Black), Color.Black, board.count(Color.Black, Board.BAR));
		view.setBotBearing(Color.White, board.count(Color.White, Board.OFF));
		view.setTopBearing(Color.Black, board.count(Color.Black, Board.OFF));
		// Redrawing clears highlights and marks, so the selection is reset to match.
		selected = NONE;
		view.removeAllMarks();
		if (game.getWinner() != null) {
			win();
			return;
		}
		List<Move> moves = game.getMoves();
		// With a checker on the bar, the moves start only from the bar, so it is selected at once
		// and its targets are marked.
		if (board.count(color, Board.BAR) > 0 && !moves.isEmpty()) {
			select(Board.BAR);
		} else {
			for (Move move : moves) {
				view.markPoint(Board.point(color, move.from()));
			}
		}
		if (game.canUndo()) {
			view.enableUndo();
		} else {
			view.disableUndo();
		}
		// No move left means either every die is used or the dice left cannot move; only the
		// second case is logged.
		if (moves.isEmpty()) {
			view.enableMove();
			if (!game.getDiceLeft().isEmpty()) {
				view.addLogInfo(color + " has no legal move");
			}
			view.setStatusBar(color + "'s turn: no move left, press Move");
		} else {
			view.disableMove();
			view.setStatusBar(color + "'s turn: click a checker to move, then a marked point");
		}
	}

	private void select(int pip) {
		Color color = game.getTurn();
		selected = pip;
		view.removeAllMarks();
		if (pip == Board.BAR) {
			view.hightlightLastBarChecker(side(color), color);
		} else {
			view.hightlightLastPointChecker(Board.point(color, pip), color);
		}
		for (Move move : game.getMoves()) {
			// Bearing off gets no point mark, since its target is the tray and onBearing handles
			// that click.
			if (move.from() == pip && move.to() != Board.OFF) {
				view.markPoint(Board.point(color, move.to()));
			}
		}
	}

	private void drop() {
		Color color = game.getTurn();
		if (selected == Board.BAR) {
			view.removeHighlightFromBar(side(color), color);
		} else if (selected != NONE) {
			view.removeHighlightFromPoint(Board.point(color, selected), color);
		}
		selected = NONE;
		view.removeAllMarks();
	}

	// Makes the move from the selected checker to the pip, or else drops the selection and selects the pip if it can move
	private void moveTo(int pip, boolean selectable) {
		// getMoves keeps one move per from and to pair, so the first match is made with the
		// smallest die that can make it.
		for (Move move : game.getMoves()) {
			if (move.from() == selected && move.to() == pip) {
				game.move(move);
				showTurn();
				return;
			}
		}
		drop();
		// A click on another movable checker selects it instead; onBearing passes false because
		// OFF is never a from pip.
		if (selectable && game.getMoves().stream().anyMatch(move -> move.from() == pip)) {
			select(pip);
		}
	}

	private void onPoint() {
		// The clicked board point becomes a pip of the player to move, e.g. Black clicking point
		// 20 gives pip 5.
		moveTo(Board.point(game.getTurn(), view.getLastPointClicked()), true);
	}

	private void onBar() {
		// Only a click on the mover's own bar side counts; the other bar gives NONE.
		moveTo(view.getLastBarClicked() == side(game.getTurn()) ? Board.BAR : NONE, true);
	}

	private void onBearing() {
		moveTo(Board.OFF, false);
	}

	private void onUndo() {
		game.undo();
		showTurn();
	}

	private void onMove() {
		game.endTurn();
		startTurn();
	}

	private void onMoveForMe() {
		Color color = game.getTurn();
		AI ai = game.getAI();
		// moveForMe replays the turn from its start with the AI's play, and the evaluated count
		// belongs to that search.
		List<String> play = game.moveForMe().stream().map(Move::toString).toList();
		view.addLogInfo(color + " plays " + (play.isEmpty() ? "nothing" : String.join(" ", play)) + " (" + ai.getAlgorithm()
				+ ", depth " + ai.getDepth() + ", " + ai.getEvaluated() + " positions evaluated)");
		showTurn();
		// The turn passes by itself unless the play won, in which case win has already disabled
		// the controls.
		if (game.getWinner() == null) {
			onMove();
		}
	}

	/**
	 * True draws a new seed and new dice; false replays the same sequence of dice from the
	 * opening.
	 */
	private void onNewGame(boolean newDice) {
		view.clearLog();
		if (newDice) {
			game.newGame();
		} else {
			game.restart();
		}
		startTurn();
	}

	private void win() {
		Color winner = game.getWinner();
		view.disableRoll(Color.White);
		view.disableRoll(Color.Black);
		view.disableUndo();
		view.disableMove();
		view.disableMoveForeMe();
		view.addLogInfo(winner + " wins the game");
		view.setStatusBar(winner + " wins the game: press New game or Restart");
		view.notifyPlayerWin(winner);
	}

	private static Side side(Color color) {
		return color == Color.White ? Side.Bottom : Side.Top;
	}
}
