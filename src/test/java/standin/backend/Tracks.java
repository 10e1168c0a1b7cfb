package standin.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

/** The track points the backend stand-in makes from fleet-data.json for one vehicle and day: what a report on them must show. */
public final class Tracks {
    private final FleetData data;
    private final List<FleetData.Pt> points;

    public Tracks(String blackBoxId, String day) {
        try {
            LocalDate d = LocalDate.parse(day);
            data = new FleetData(Paths.get(FleetBackend.DEFAULT_DATA_FILE));
            points = data.points(blackBoxId, d.atStartOfDay(), d.atTime(23, 59, 59));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int count() {
        return points.size();
    }

    public double km() {
        return points.stream().mapToDouble(p -> p.km).sum();
    }

    public double litresBurnt() {
        return points.stream().mapToDouble(p -> p.used).sum();
    }

    public int topSpeed() {
        return points.stream().mapToInt(p -> p.speed).max().orElse(0);
    }

    /** Points inside a station of the demo user's owner. */
    public long atStations() {
        String owner = FleetData.s(data.users.get("demo"), "owner_id");
        return points.stream().filter(p -> data.stationAt(owner, p.lat, p.lon) != null).count();
    }
}
