// Stand-in for Forge's network event context, handed to a message handler on the receiving side.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public final class NetworkEvent {
    private NetworkEvent() {
    }

    public static final class Context {
        /**
         * Runs the work on the receiving side's main thread. The stand-in client and server share
         * the game's one thread, so it runs at once.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, Runnable::run);
        }

        /** The loopback has no connection to keep waiting, so nothing reads this. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
