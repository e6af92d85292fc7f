// Stand-in for the Bukkit API: only what the invkick plug-in calls, answered by StandInServer.
package org.bukkit.event;

public interface Listener {
}
