import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

/** Rewrites an AAR built on the old support library to androidx: Jetify IN.aar OUT.aar */
public class Jetify {
    public static void main(String[] args) {
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS())
                .transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
