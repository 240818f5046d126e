/*
 * Exercises the Swing controller end to end by building a real BackGammonView and a seeded Game,
 * then driving it with synthetic mouse presses, button clicks and list actions on the event
 * dispatch thread. Private view widgets are reached through reflection, and assertions read both
 * the model (board, dice left, turn) and the view (log text, enabled state, list items). Each test
 * starts with open or Controller.main, which sets the view field that the @After method disposes.
 * Screen points follow White's numbering, so Black's point n appears at 25 - n.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static model.RulesTest.pips;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

import model.Board;
import model.Game;
import model.RulesTest;
import view.BackGammonView;
import view.BoardPanel;
import view.Dice;
import view.Glossary.Color;

public class ControllerTest {
	/**
	 * Indexed by (point - 1) / 6, so points 1-6, 7-12, 13-18 and 19-24 map to these panes in
	 * order, running counterclockwise from White's home.
	 */
	private static final String[] POINT_PANES = {"bot_right_points", "bot_left_points", "top_left_points", "top_right_points"};

	private BackGammonView view;
	private Game game;

	@After
	public void close() throws Exception {
		// Disposal runs on the event thread, so each test's window is closed before the next test
		// builds its own.
		EventQueue.invokeAndWait(() -> view.dispose());
	}

	@Test
	public void startOpensTheWindowWithEveryControlAndBeginsWhitesTurn() throws Exception {
		Controller.main(new String[0]);
		// Controller.main builds its own view, so the test finds it among the showing frames
		// rather than holding a reference.
		EventQueue.invokeAndWait(() -> {
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof BackGammonView && frame.isShowing()) {
					view = (BackGammonView) frame;
				}
			}
		});
		assertEquals("Backgammon", view.getTitle());
		List<String> buttons = new ArrayList<>();
		for (Component component : components(view)) {
			// Only showing buttons with text are kept. Their order is the depth-first order of
			// components, parent before children.
			if (component instanceof AbstractButton && component.isShowing() && !((AbstractButton) component).getText().isEmpty()) {
				buttons.add(((AbstractButton) component).getText());
			}
		}
		assertEquals(List.of("Minimax", "Alphabeta", "Move for me", "Undo", "Move", "New game", "Restart"), buttons);
		assertEquals(1, count(BoardPanel.class));
		assertEquals(2, count(java.awt.List.class));
		assertEquals(1, count(JSlider.class));
		int checkers = 0;
		for (String pane : POINT_PANES) {
			checkers += ((Container) field(field(view, "boardPanel"), pane)).getComponentCount();
		}
		// Each of the two colors has 15 checkers, and all of them start on the points.
		assertEquals(30, checkers);
		assertTrue(log().startsWith("White rolled ("));
		assertTrue(list(Color.White).isEnabled());
		assertFalse(list(Color.Black).isEnabled());
	}

	@Test
	public void rollingAgainTakesBackTheMoves() throws Exception {
		open(null);
		roll(Color.White, 3, 1);
		point(8);
		point(5);
		assertEquals(1, game.getBoard().count(Color.White, 5));
		java.awt.List list = list(Color.White);
		// An action on a roll's list item re-chooses that roll. The assertions show it takes back
		// the move already made and logs the roll a second time.
		EventQueue.invokeAndWait(() -> list.dispatchEvent(new ActionEvent(list, ActionEvent.ACTION_PERFORMED, list.getItem(0))));
		assertEquals(Board.opening(), game.getBoard());
		assertTrue(log().endsWith("White rolled (3,1)\nWhite rolled (3,1)\n"));
	}

	@Test
	public void aClickOnAMarkedPointMovesTheSelectedCheckerAndAnyOtherDropsIt() throws Exception {
		open(null);
		roll(Color.White, 3, 1);
		point(8);
		// Point 20 is not a destination for the checker on 8, so this click drops the selection.
		// The click on 5 then finds nothing selected, and the board stays at the opening.
		point(20);
		point(5);
		assertEquals(Board.opening(), game.getBoard());
		point(6);
		point(5);
		assertEquals(4, game.getBoard().count(Color.White, 6));
		assertEquals(1, game.getBoard().count(Color.White, 5));
	}

	@Test
	public void aHitCheckerGoesToTheBarAndEntersFirst() throws Exception {
		// Black's checker on its point 22 sits on screen point 3, so White's 6 to 3 with the 3
		// hits it and joins Black's other bar checker.
		open(new Board(pips(6, 15), pips(25, 1, 22, 1, 6, 13)));
		roll(Color.White, 3, 1);
		point(6);
		point(3);
		assertEquals(2, game.getBoard().count(Color.Black, Board.BAR));
		point(6);
		point(5);
		button("moveButton");
		roll(Color.Black, 4, 2);
		// With two Black checkers on the bar, both dice go to entries: they end on Black's 23
		// (screen 2) and 21 (screen 4). The click on 19, where Black's other checkers sit, moves
		// nothing.
		point(2);
		point(19);
		press((Component) field(field(view, "boardPanel"), "top_bar_pane"), 5, MouseEvent.BUTTON1);
		point(4);
		assertEquals(0, game.getBoard().count(Color.Black, Board.BAR));
		assertEquals(1, game.getBoard().count(Color.Black, 23));
		assertEquals(1, game.getBoard().count(Color.Black, 21));
	}

	@Test
	public void aSelectedCheckerIsBorneOffByAClickOnTheTray() throws Exception {
		// Pip 0 holds the 12 borne-off checkers. With a 6 and a 2, the 2 bears off from point 2,
		// and the 6 then bears off from point 5, the farthest checker.
		open(new Board(pips(1, 1, 2, 1, 5, 1, 0, 12), pips(6, 15)));
		roll(Color.White, 6, 2);
		point(2);
		tray();
		assertEquals(13, game.getBoard().count(Color.White, Board.OFF));
		assertEquals(List.of(6), game.getDiceLeft());
		point(5);
		tray();
		assertEquals(14, game.getBoard().count(Color.White, Board.OFF));
	}

	@Test
	public void aRightClickDropsTheSelection() throws Exception {
		open(null);
		roll(Color.White, 3, 1);
		point(8);
		Component board = (Component) field(view, "boardPanel");
		// The right button drops the selection wherever it lands, so the following click on 5
		// moves nothing.
		press(board, 5, MouseEvent.BUTTON3);
		point(5);
		assertEquals(Board.opening(), game.getBoard());
	}

	@Test
	public void undoTakesBackTheLastMoveAndItsDie() throws Exception {
		open(null);
		roll(Color.White, 3, 1);
		point(8);
		point(5);
		point(6);
		point(5);
		// The first undo takes back 6 to 5 and returns its 1, leaving 1 as the only die. The
		// second undo empties the history, which disables the button.
		button("undoButton");
		assertEquals(List.of(1), game.getDiceLeft());
		button("undoButton");
		assertEquals(Board.opening(), game.getBoard());
		assertFalse(((Component) field(view, "undoButton")).isEnabled());
	}

	@Test
	public void moveEndsTheTurnOnlyWhenNoDieCanBePlayed() throws Exception {
		// Black holds all six points of its home, where White must enter from the bar. So White
		// cannot move at the start of the turn.
		open(new Board(pips(25, 1, 6, 14), pips(1, 2, 2, 2, 3, 2, 4, 2, 5, 2, 6, 2, 18, 3)));
		assertTrue(log().endsWith("White has no legal move\n"));
		button("moveButton");
		roll(Color.Black, 1, 2);
		// With both dice still unplayed, Move leaves the turn with Black.
		button("moveButton");
		assertEquals(Color.Black, game.getTurn());
		// Screen 7 is Black's 18. So 7 to 8 plays the 1 and 7 to 9 plays the 2, and after that
		// Move passes the turn.
		point(7);
		point(8);
		point(7);
		point(9);
		button("moveButton");
		assertEquals(Color.White, game.getTurn());
		assertTrue(list(Color.White).isEnabled());
		assertFalse(list(Color.Black).isEnabled());
	}

	@Test
	public void newGameBringsNewDiceAndRestartTheSameDice() throws Exception {
		open(null);
		String first = list(Color.White).getItem(0);
		point(6);
		button("newGameButton");
		assertEquals(Board.opening(), game.getBoard());
		String second = list(Color.White).getItem(0);
		assertFalse(first.equals(second));
		// The first five characters of a list item are the "(a,b)" roll. Both new game and restart
		// log only that roll, with nothing from before.
		assertEquals("White rolled " + second.substring(0, 5) + "\n", log());
		point(6);
		button("restartButton");
		assertEquals(second, list(Color.White).getItem(0));
		assertEquals("White rolled " + second.substring(0, 5) + "\n", log());
	}

	@Test
	public void moveForMePlaysTheTurnWithTheChosenAlgorithmAndDepthAndPassesIt() throws Exception {
		open(null);
		assertTrue(((AbstractButton) field(view, "alphabetaRadio")).isSelected());
		assertEquals(2, ((JSlider) field(view, "depthSlider")).getValue());
		roll(Color.White, 3, 1);
		point(8);
		point(5);
		button("minimaxRadio");
		EventQueue.invokeAndWait(() -> ((JSlider) field(view, "depthSlider")).setValue(1));
		button("forMeButton");
		assertEquals(Color.Black, game.getTurn());
		// White's 5, 6 and 8 points end at 2, 4 and 2, the counts that 8/5 6/5 leave from the
		// opening.
		assertEquals(List.of(2, 4, 2), List.of(game.getBoard().count(Color.White, 5), game.getBoard().count(Color.White, 6), game.getBoard().count(Color.White, 8)));
		assertTrue(log().matches("(?s)White rolled .*\\nWhite plays .* \\(Minimax, depth 1, \\d+ positions evaluated\\)\\nBlack rolled .*"));
	}

	@Test
	public void bearingOffTheFifteenthCheckerWins() throws Exception {
		open(new Board(pips(1, 1, 0, 14), pips(6, 15)));
		// No roll is forced here, so the seeded first roll is used. Any die bears off the single
		// checker on point 1.
		point(1);
		tray();
		JDialog dialog = null;
		// The dialog may appear only after the press returns, so the windows are polled every 50
		// ms, for at most 100 tries.
		for (int wait = 0; dialog == null && wait < 100; wait++) {
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					dialog = (JDialog) window;
				}
			}
		}
		assertEquals("White Wins!", ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
		EventQueue.invokeAndWait(dialog::dispose);
		assertTrue(log().endsWith("White wins the game\n"));
		for (String disabled : new String[] {"whiteOptionsList", "forMeButton", "moveButton", "undoButton"}) {
			assertFalse(((Component) field(view, disabled)).isEnabled());
		}
	}

	private void open(Board position) throws Exception {
		// Seed 7 fixes every roll, so the list items and the log text repeat from run to run.
		game = RulesTest.game(7, position == null ? Board.opening() : position);
		EventQueue.invokeAndWait(() -> {
			view = new BackGammonView();
			new Controller(game, view).start();
		});
	}

	private void roll(Color color, int d1, int d2) throws Exception {
		EventQueue.invokeAndWait(() -> {
			view.setDiceOptions(List.of(new Dice(d1, d2)), color);
			view.selectFirstRoll(color);
		});
	}

	private void point(int point) throws Exception {
		Component pane = (Component) field(field(view, "boardPanel"), POINT_PANES[(point - 1) / 6]);
		// Bottom panes count down from their right edge, and top panes count up from their left.
		// Point 8 gives pane 1 and slot 12 - 8 = 4, so the press lands at 9/12 of the width, the
		// center of the fifth of six columns.
		int slot = point <= 6 ? 6 - point : point <= 12 ? 12 - point : (point - 1) % 6;
		press(pane, (2 * slot + 1) * pane.getWidth() / 12, MouseEvent.BUTTON1);
	}

	private void tray() throws Exception {
		press((Component) field(field(view, "boardPanel"), "bot_bearing_pane"), 5, MouseEvent.BUTTON1);
	}

	// Presses the mouse on a component, and waits for the press to be answered or to open a dialog
	private static void press(Component component, int x, int button) throws Exception {
		// Dispatching through invokeLater keeps the caller from blocking while a modal dialog that
		// the press opens stays up. The empty invokeAndWait returns once the queue has reached it.
		EventQueue.invokeLater(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, 0, 0, x, 10, 1, false, button)));
		EventQueue.invokeAndWait(() -> { });
	}

	private void button(String name) throws Exception {
		EventQueue.invokeAndWait(() -> ((AbstractButton) field(view, name)).doClick());
	}

	private String log() {
		return ((JTextArea) field(view, "logText")).getText();
	}

	private java.awt.List list(Color color) {
		return (java.awt.List) field(view, color == Color.White ? "whiteOptionsList" : "blackOptionsList");
	}

	private long count(Class<?> type) {
		return components(view).stream().filter(type::isInstance).filter(Component::isShowing).count();
	}

	private static List<Component> components(Container container) {
		List<Component> all = new ArrayList<>();
		for (Component component : container.getComponents()) {
			all.add(component);
			if (component instanceof Container) {
				all.addAll(components((Container) component));
			}
		}
		return all;
	}

	// Reads a field of the view's own classes, which the program holds out of the controller's reach
	private static Object field(Object object, String name) {
		// getDeclaredField finds only fields declared by the class itself, so the loop climbs to
		// each superclass. It throws once none of them declares the name.
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			} catch (ReflectiveOperationException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(name);
	}
}
