/*
 * Chooses the ghost sprites and hint text for the fletching table's two input slots on the client.
 * It holds candidate primaries, which are weapons and arrows at the stack sizes tried against
 * recipes, and candidate catalysts, each paired with a sprite. To decide which icons to show, it
 * asks FletchingUpgradeService.match whether each candidate forms a recipe with the item in the
 * other slot. Results keep list order with duplicate sprites dropped, so the screen can cycle
 * through them. Hint selects the translation key for the tooltip over an empty slot.
 */
package com.renreno.client;

import com.renreno.TheRenreNo;
import com.renreno.fletching.FletchingUpgradeService;
import com.renreno.item.ModItems;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

final class FletchingSlotVisuals {
	private static final String SPRITE_PATH = "fletching/";

	/**
	 * Counts are the quantities tested against recipes: 1 for weapons, 4 for plain, spectral and
	 * darkness arrows, and 8 for anchor arrows.
	 */
	private static final List<Candidate> PRIMARY_CANDIDATES = List.of(
			primary(Items.BOW, 1, "fletching_bow_shadow"),
			primary(Items.CROSSBOW, 1, "fletching_crossbow_shadow"),
			primary(Items.ARROW, 4, "fletching_arrow_shadow"),
			primary(Items.SPECTRAL_ARROW, 4, "fletching_spectral_arrow_shadow"),
			primary(ModItems.ANCHOR_ARROW, 8, "fletching_anchor_arrow_shadow"),
			primary(ModItems.DARKNESS_ARROW, 4, "fletching_darkness_arrow_shadow")
	);

	/**
	 * All five fittings share one sprite, so distinctSprites reduces them to a single icon.
	 */
	private static final List<Candidate> CATALYST_CANDIDATES = List.of(
			catalyst(ModItems.PRECISION_FITTING, "fletching_fitting_shadow"),
			catalyst(ModItems.SWIFT_FITTING, "fletching_fitting_shadow"),
			catalyst(ModItems.MOBILITY_FITTING, "fletching_fitting_shadow"),
			catalyst(ModItems.LINGERING_FITTING, "fletching_fitting_shadow"),
			catalyst(ModItems.FOCUS_FITTING, "fletching_fitting_shadow"),
			catalyst(ModItems.TETHER_RIG, "fletching_tether_rig_shadow"),
			catalyst(Items.WIND_CHARGE, "fletching_wind_charge_shadow"),
			catalyst(Items.OBSIDIAN, "fletching_obsidian_shadow"),
			catalyst(Items.TROPICAL_FISH, "fletching_tropical_fish_shadow"),
			catalyst(Items.SWEET_BERRIES, "fletching_sweet_berries_shadow"),
			catalyst(Items.AMETHYST_SHARD, "fletching_amethyst_shard_shadow"),
			catalyst(ModItems.SCULK_SOUL, "fletching_sculk_soul_shadow"),
			catalyst(Items.TORCH, "fletching_torch_shadow"),
			catalyst(Items.REDSTONE_TORCH, "fletching_redstone_torch_shadow"),
			catalyst(Items.SLIME_BALL, "fletching_slime_ball_shadow"),
			catalyst(Items.POTENT_SULFUR, "fletching_potent_sulfur_shadow"),
			catalyst(Items.ECHO_SHARD, "fletching_echo_shard_shadow"),
			catalyst(Items.NETHERITE_SCRAP, "fletching_netherite_scrap_shadow"),
			catalyst(Items.AZURE_BLUET, "fletching_azure_bluet_shadow")
	);

	private FletchingSlotVisuals() {
	}

	static List<Identifier> primaryIcons(final ItemStack catalyst) {
		if (catalyst.isEmpty()) {
			// With the catalyst slot empty, every primary sprite is offered.
			return distinctSprites(PRIMARY_CANDIDATES);
		}
		return distinctSprites(PRIMARY_CANDIDATES.stream()
				.filter(candidate -> hasRecipe(candidate.stack().get(), catalyst))
				.toList());
	}

	static List<Identifier> catalystIcons(final ItemStack primary) {
		if (primary.isEmpty()) {
			// No catalyst icons appear until a primary is present.
			return List.of();
		}
		// The primary is tested at the counts listed in PRIMARY_CANDIDATES rather than at however
		// many items the slot holds. For example, one arrow is checked as 4 arrows.
		final ItemStack visualPrimary = withRecipeQuantity(primary);
		return distinctSprites(CATALYST_CANDIDATES.stream()
				.filter(candidate -> hasRecipe(visualPrimary, candidate.stack().get()))
				.toList());
	}

	static Hint primaryHint(final ItemStack catalyst) {
		if (catalyst.isEmpty()) {
			return Hint.PRIMARY_GENERIC;
		}
		// Fittings and the tether rig get the weapon hint, and any other catalyst gets the arrow
		// hint.
		return isWeaponComponent(catalyst) ? Hint.PRIMARY_WEAPON : Hint.PRIMARY_ARROW;
	}

	static Hint catalystHint(final ItemStack primary) {
		// Bows and crossbows get the weapon hint, and plain arrows get the arrow hint. Every other
		// non-empty primary gets CATALYST_REQUIRED.
		if (primary.is(Items.BOW) || primary.is(Items.CROSSBOW)) {
			return Hint.CATALYST_WEAPON;
		}
		return primary.is(Items.ARROW) ? Hint.CATALYST_ARROW : Hint.CATALYST_REQUIRED;
	}

	private static boolean hasRecipe(final ItemStack primary, final ItemStack catalyst) {
		return FletchingUpgradeService.match(primary, catalyst) != null;
	}

	private static ItemStack withRecipeQuantity(final ItemStack stack) {
		if (stack.is(Items.ARROW) || stack.is(Items.SPECTRAL_ARROW) || stack.is(ModItems.DARKNESS_ARROW)) {
			// copyWithCount works on a copy, so the stack in the slot keeps its count.
			return stack.copyWithCount(4);
		}
		if (stack.is(ModItems.ANCHOR_ARROW)) {
			return stack.copyWithCount(8);
		}
		return stack;
	}

	private static boolean isWeaponComponent(final ItemStack stack) {
		return stack.is(ModItems.PRECISION_FITTING)
				|| stack.is(ModItems.SWIFT_FITTING)
				|| stack.is(ModItems.MOBILITY_FITTING)
				|| stack.is(ModItems.LINGERING_FITTING)
				|| stack.is(ModItems.FOCUS_FITTING)
				|| stack.is(ModItems.TETHER_RIG);
	}

	private static List<Identifier> distinctSprites(final List<Candidate> candidates) {
		// LinkedHashSet drops repeated sprites while keeping the order of first appearance.
		final Set<Identifier> sprites = new LinkedHashSet<>();
		for (final Candidate candidate : candidates) {
			sprites.add(candidate.sprite());
		}
		return List.copyOf(sprites);
	}

	private static Candidate primary(final Item item, final int count, final String sprite) {
		// The supplier builds a new stack on each query, so candidate stacks are never shared
		// between checks.
		return new Candidate(() -> new ItemStack(item, count), sprite(sprite));
	}

	private static Candidate catalyst(final Item item, final String sprite) {
		return new Candidate(() -> new ItemStack(item), sprite(sprite));
	}

	private static Identifier sprite(final String fileName) {
		return TheRenreNo.id(SPRITE_PATH + fileName);
	}

	enum Hint {
		PRIMARY_GENERIC("gui.thearcheryupdate.fletching.hint.primary.generic"),
		PRIMARY_WEAPON("gui.thearcheryupdate.fletching.hint.primary.weapon"),
		PRIMARY_ARROW("gui.thearcheryupdate.fletching.hint.primary.arrow"),
		CATALYST_WEAPON("gui.thearcheryupdate.fletching.hint.catalyst.weapon"),
		CATALYST_ARROW("gui.thearcheryupdate.fletching.hint.catalyst.arrow"),
		CATALYST_REQUIRED("gui.thearcheryupdate.fletching.hint.catalyst.required");

		private final String translationKey;

		Hint(final String translationKey) {
			this.translationKey = translationKey;
		}

		String translationKey() {
			return this.translationKey;
		}
	}

	/**
	 * Pairs a stack supplier used for recipe checks with the sprite shown for it.
	 */
	private record Candidate(Supplier<ItemStack> stack, Identifier sprite) {
	}
}
