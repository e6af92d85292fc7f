// Stand-in for the Bukkit API: only what the invkick plug-in calls, answered by StandInServer.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
}
