/*
 * Produces one of two values from owner.context depending on taskId. Task 0 reads advertising-id
 * info and returns a DeviceIdMessage built from it. Any other task id returns app info built from
 * the package name and version code. Exceptions from these lookups propagate out of call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class InfoCallable implements Callable {

    public final int taskId;
    public final VideoCacheHelper owner;

    public InfoCallable(VideoCacheHelper owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final Object call() throws PackageManager.NameNotFoundException, IOException, DeviceInfoException {
        int taskId = this.taskId;
        VideoCacheHelper owner = this.owner;
        switch (taskId) {
            case 0: {
                MessageBuilder builder = DeviceIdMessage.newBuilder();
                // owner.context must be a Context, or the cast throws.
                AdIdInfo info = AdIdClient.getInfo((Context) owner.context);
                String id = info.id;
                // Only ids in 8-4-4-4-12 hex UUID form are compacted; any other non-null id is
                // stored as is.
                if (id != null && id.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
                    // Packs the UUID into 16 bytes and encodes them as URL-safe base64.
                    UUID uuid = UUID.fromString(id);
                    byte[] bytes = new byte[16];
                    ByteBuffer buffer = ByteBuffer.wrap(bytes);
                    // ByteBuffer writes big-endian, so the most significant half comes first. The
                    // 16 bytes encode to 22 base64 characters without padding.
                    buffer.putLong(uuid.getMostSignificantBits());
                    buffer.putLong(uuid.getLeastSignificantBits());
                    id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                }

                // With a null id, the message is built with none of these fields set.
                if (id != null) {
                    // Each setter on builder.instance is preceded by copyOnWrite; keep that
                    // pairing when adding fields.
                    builder.copyOnWrite();
                    DeviceIdMessage.setId((DeviceIdMessage) builder.instance, id);
                    builder.copyOnWrite();
                    DeviceIdMessage.setLimitTracking((DeviceIdMessage) builder.instance, info.limitTracking);
                    builder.copyOnWrite();
                    DeviceIdMessage.setIdPresent((DeviceIdMessage) builder.instance);
                }

                return (DeviceIdMessage) builder.build();
            }

            default: {
                Context context = (Context) owner.context;
                // Throws NameNotFoundException if the package lookup fails; versionCode is passed
                // as a decimal string.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return LocalBroadcaster.createAppInfo(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
            }
        }
    }
}
