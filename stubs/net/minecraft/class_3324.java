// Stand-in for Minecraft 1.20.4's PlayerManager (net.minecraft.server.PlayerManager): the players
// who joined.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public void onPlayerConnect(class_3222 player) {
        players.add(player);
    }

    public List<class_3222> method_14571() {
        return players;
    }
}
