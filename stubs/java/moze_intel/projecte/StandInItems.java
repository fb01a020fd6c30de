// Stand-in for ProjectE's item registration: its armor and tools under projecte: ids in the item registry.
package moze_intel.projecte;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import moze_intel.projecte.gameObjs.items.armor.DMArmor;
import moze_intel.projecte.gameObjs.items.armor.GemArmorBase;
import moze_intel.projecte.gameObjs.items.armor.RMArmor;
import moze_intel.projecte.gameObjs.items.tools.PEAxe;
import moze_intel.projecte.gameObjs.items.tools.PEHammer;
import moze_intel.projecte.gameObjs.items.tools.PEHoe;
import moze_intel.projecte.gameObjs.items.tools.PEKatar;
import moze_intel.projecte.gameObjs.items.tools.PEMorningStar;
import moze_intel.projecte.gameObjs.items.tools.PEPickaxe;
import moze_intel.projecte.gameObjs.items.tools.PEShears;
import moze_intel.projecte.gameObjs.items.tools.PEShovel;
import moze_intel.projecte.gameObjs.items.tools.PESword;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public final class StandInItems {
    private static final Map<String, Item> ITEMS = new LinkedHashMap<>();

    static {
        Map<String, Function<Item.Properties, Item>> tools = new LinkedHashMap<>();
        tools.put("pick", PEPickaxe::new);
        tools.put("axe", PEAxe::new);
        tools.put("shovel", PEShovel::new);
        tools.put("sword", PESword::new);
        tools.put("hoe", PEHoe::new);
        tools.put("shears", PEShears::new);
        tools.put("hammer", PEHammer::new);
        for (String tier : new String[] {"dm", "rm"}) {
            tools.forEach((kind, factory) -> register(tier + "_" + kind, factory.apply(new Item.Properties())));
        }
        register("rm_katar", new PEKatar(new Item.Properties()));
        register("rm_morning_star", new PEMorningStar(new Item.Properties()));
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            String piece = type.name().toLowerCase(Locale.ROOT);
            register("dm_" + piece, new DMArmor(type, new Item.Properties()));
            register("rm_" + piece, new RMArmor(type, new Item.Properties()));
            register("gem_" + piece, new GemArmorBase(type, new Item.Properties()));
        }
    }

    private StandInItems() {
    }

    private static void register(String path, Item item) {
        // Items go straight into the built-in item registry when this class loads, while ProjectE
        // registers its items through Forge's deferred registration.
        ITEMS.put(path, BuiltInRegistries.f_257033_.register(ResourceLocation.fromNamespaceAndPath("projecte", path), item));
    }

    /** The item registered as projecte:path, for example "dm_pick" or "dm_chestplate". */
    public static Item get(String path) {
        Item item = ITEMS.get(path);
        if (item == null) {
            throw new IllegalArgumentException("No stand-in item projecte:" + path);
        }
        return item;
    }
}
