package controller;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JSlider;

import org.junit.After;
import org.junit.Test;

import view.BackGammonView;
import view.BoardPanel;

public class ControllerTest {

	private BackGammonView view;

	@After
	public void close() throws Exception {
		EventQueue.invokeAndWait(() -> view.dispose());
	}

	@Test
	public void startOpensTheWindowWithEveryControl() throws Exception {
		Controller.main(new String[0]);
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
			if (component instanceof AbstractButton && component.isShowing() && !((AbstractButton) component).getText().isEmpty()) {
				buttons.add(((AbstractButton) component).getText());
			}
		}
		assertEquals(List.of("Minimax", "Alphabeta", "Move for me", "Undo", "Move", "New game", "Restart"), buttons);
		assertEquals(1, count(BoardPanel.class));
		assertEquals(2, count(java.awt.List.class));
		assertEquals(1, count(JSlider.class));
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
}
