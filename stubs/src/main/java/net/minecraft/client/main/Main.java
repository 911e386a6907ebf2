// Stand-in for Minecraft's launcher: loads the mod and shows the client in an 854x480 window at GUI scale 2.
package net.minecraft.client.main;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.nio.file.Path;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.minecraft.client.Minecraft;

public class Main {

    private static final int SCALE = 2;

    /** The one optional argument is the day time a world starts at. */
    public static void main(String[] args) {
        long startDayTime = args.length > 0 ? Long.parseLong(args[0]) : 0;
        SwingUtilities.invokeLater(() -> open(new Minecraft(Path.of(""), startDayTime)));
    }

    private static void open(Minecraft minecraft) {
        minecraft.start();
        Point mouse = new Point();
        JPanel view = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                Graphics2D graphics = (Graphics2D) g.create();
                graphics.scale(SCALE, SCALE);
                minecraft.render(graphics, mouse.x / SCALE, mouse.y / SCALE);
                graphics.dispose();
            }
        };
        view.setPreferredSize(new Dimension(Minecraft.WIDTH * SCALE, Minecraft.HEIGHT * SCALE));
        MouseAdapter mouseInput = new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) { mouse.setLocation(e.getPoint()); }

            @Override
            public void mousePressed(MouseEvent e) {
                // Only a left press reaches the client, with coordinates scaled down to GUI units.
                if (SwingUtilities.isLeftMouseButton(e)) minecraft.mouseClicked(e.getX() / (double) SCALE, e.getY() / (double) SCALE);
            }
        };
        view.addMouseListener(mouseInput);
        view.addMouseMotionListener(mouseInput);
        // Escape only flips the pause flag; the real client opens its pause menu instead.
        view.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), "pause");
        view.getActionMap().put("pause", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) { minecraft.togglePause(); }
        });

        JFrame frame = new JFrame("Minecraft 1.20.1 (stand-in) - Night Dread");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.add(view);
        frame.pack();
        frame.setVisible(true);
        // Ticks every 50 ms, the real rate of 20 a second, but repaints only once per tick.
        new Timer(50, e -> {
            minecraft.tick();
            if (!minecraft.isRunning()) System.exit(0);
            view.repaint();
        }).start();
    }
}
