// Stand-in for Minecraft's client world: only its day time.
package net.minecraft.client.multiplayer;

public class ClientLevel {

    private long dayTime;

    public ClientLevel(long dayTime) { this.dayTime = dayTime; }

    public long m_46468_() { return dayTime; }

    public void tick() { dayTime++; }
}
