// Stand-in for Minecraft's text Component: plain text only.
package net.minecraft.network.chat;

public class Component {

    private final String text;

    private Component(String text) { this.text = text; }

    public static Component m_237119_() { return new Component(""); }

    public static Component m_237113_(String text) { return new Component(text); }

    public String text() { return text; }
}
