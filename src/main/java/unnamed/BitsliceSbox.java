/*
 * Runs a fixed, branch-free boolean circuit over the numbered fields of a shared CipherState,
 * reading some fields and writing results back into the same object. Each call to process executes
 * every statement once, in order, using only AND, OR, XOR and AND-NOT on whole fields, so each bit
 * position is computed on its own. Many fields act in turn as inputs, short-lived temporaries and
 * outputs, so a field's meaning changes from step to step and each step relies on the exact order
 * of the steps before it. Several fields are updated by XOR with their own old value, so the
 * outcome depends on what the state held before the call.
 */
package unnamed;

// Bitsliced boolean circuit that updates the shared cipher state in place;
// the byte array arguments are not read or written.
final class BitsliceSbox implements BlockTransform{

	/**
	 * Held by reference, not copied, so every write in process is visible to anything else
	 * holding the same CipherState.
	 */
	final CipherState state;

	/**
	 * Stores the given CipherState as the only field. Being private, it can be reached from other
	 * classes only through the two-argument constructor below. No null check is made, so a null
	 * argument shows up later as a NullPointerException on the first field access in process.
	 */
	private BitsliceSbox(CipherState cipherState) {
		state = cipherState;
	}

	/**
	 * The byte argument is ignored and changes nothing about the object; the constructor only
	 * delegates to the private one with the same CipherState. Any byte value, zero included, gives
	 * identical behaviour.
	 */
	BitsliceSbox(CipherState cipherState, @SuppressWarnings("unused") byte dummy) {
		this(cipherState);
	}

	/**
	 * Fields read before this method assigns them, such as x82, x72, x103, x106 or x59, take
	 * whatever value the state held at entry. Because the operators are bitwise, bit 3 of every
	 * result depends only on bit 3 of the fields involved.
	 */
	@Override
	public final void process(final byte[] src, final byte[] dest) {
		// x118 is a temporary here. x29 & ~x45 keeps bits set in x29 but clear in x45: with x29 =
		// 1100 and x45 = 1010 it gives 0100, which the next step folds into x149. x118 is
		// overwritten straight after, so these steps cannot be reordered.
		state.x118 = state.x29 & ~state.x45;
		state.x149 = state.x118 ^ state.x149;
		state.x118 = state.x53 | state.x45;
		state.x118 = state.x103 ^ state.x118;
		// x45 ^ x29 is not written again until x37 is known, so the later step that ORs x37 into
		// x88 still sees this exact value.
		state.x88 = state.x45 ^ state.x29;
		state.x141 = state.x88 ^ state.x53;
		state.x77 = state.x88 & ~state.x53;
		state.x139 = state.x45 & state.x29;
		// Together with the next step this gives x140 = x139 ^ (x139 & ~x53), which is x139 & x53.
		// With x139 = 0110 and x53 = 0011: 0110 & 1100 = 0100, and 0100 ^ 0110 = 0010.
		state.x140 = state.x139 & ~state.x53;
		state.x140 = state.x139 ^ state.x140;
		// x159 and x112 both start from x53 | x139. x159 is mixed with x103 at once, while x112
		// keeps the plain OR until x37 has been computed further down.
		state.x159 = state.x53 | state.x139;
		state.x159 = state.x103 ^ state.x159;
		state.x112 = state.x53 | state.x139;
		// Since x139 = x45 & x29, x29 & ~x139 equals x29 & ~x45, the same value first held by the
		// x118 temporary above.
		state.x104 = state.x29 & ~state.x139;
		state.x67 = state.x53 | state.x104;
		state.x67 = state.x103 ^ state.x67;
		// x164 and x129 reuse the same masked term x139 & ~x53, each XORed with a different base:
		// x45 for x164, x29 for x129.
		state.x164 = state.x139 & ~state.x53;
		state.x164 = state.x45 ^ state.x164;
		state.x129 = state.x139 & ~state.x53;
		state.x129 = state.x29 ^ state.x129;
		// x82 and x72 are read with their entry values before being reassigned, so the x7 update
		// below depends on the state left by earlier activity, not only on fields that are never
		// written here.
		state.x82 = state.x82 & ~state.x34;
		state.x82 = state.x99 ^ state.x82;
		state.x72 = state.x34 | state.x72;
		state.x72 = state.x100 ^ state.x72;
		// Taken as a whole, x72 = x50 & ~(x100 ^ (x34 | x72_old)), and x82 = x99 ^ (x82_old &
		// ~x34). Both feed the final XOR into x72 just before x7 is updated.
		state.x72 = state.x50 & ~state.x72;
		state.x72 = state.x82 ^ state.x72;
		// x7 is accumulated with XOR rather than assigned. Running process twice on the same
		// state does not give the same x7 as running it once.
		state.x7 = state.x72 ^ state.x7;
		// From here x72 is a fresh temporary; its earlier value has already been absorbed into x7.
		state.x72 = state.x26 & state.x34;
		state.x72 = state.x2 ^ state.x72;
		// These four XORs cascade: each field gets the newly updated field before it, so x25 ends
		// as its old value XOR the old x85, x73 and x133 and this x72. Running the chain in
		// reverse order would pass along stale values.
		state.x133 = state.x72 ^ state.x133;
		state.x73 = state.x133 ^ state.x73;
		state.x85 = state.x73 ^ state.x85;
		state.x25 = state.x85 ^ state.x25;
		state.x85 = state.x17 & ~state.x25;
		state.x73 = state.x25 | state.x17;
		// x73 and x133 both begin as x25 | x17. XOR with x17 reduces x133 to x25 & ~x17: x25 =
		// 1010, x17 = 0110 gives 1110 ^ 0110 = 1000.
		state.x133 = state.x25 | state.x17;
		state.x133 = state.x17 ^ state.x133;
		// These two masks leave x133 = x33 & ~(x25 & ~x17) & ~x9, so every bit set in x9 is
		// cleared.
		state.x133 = state.x33 & ~state.x133;
		state.x133 = state.x133 & ~state.x9;
		state.x106 = state.x25 | state.x106;
		state.x117 = state.x117 & ~state.x34;
		state.x117 = state.x155 ^ state.x117;
		state.x132 = state.x117 ^ state.x132;
		state.x57 = state.x132 ^ state.x57;
		// x57 has just absorbed the old x132, and x132 is then reused for x57 & x41, which feeds
		// x147, x117 and x155 below.
		state.x132 = state.x57 & state.x41;
		state.x147 = state.x132 ^ state.x147;
		state.x147 = state.x147 | state.x3;
		state.x147 = state.x57 ^ state.x147;
		// x132 ^ (x33 & x132) keeps the bits of x132 not set in x33, i.e. x132 & ~x33.
		state.x117 = state.x33 & state.x132;
		state.x117 = state.x132 ^ state.x117;
		state.x102 = state.x117 ^ state.x102;
		state.x102 = state.x25 | state.x102;
		// Because x132 = x57 & x41, x41 & ~x132 simplifies to x41 & ~x57. x155 and x72 then start
		// from the same value, x33 & ~x117.
		state.x117 = state.x41 & ~state.x132;
		state.x155 = state.x33 & ~state.x117;
		state.x72 = state.x33 & ~state.x117;
		state.x72 = state.x3 & ~state.x72;
		state.x82 = state.x117 ^ state.x33;
		// x100 ends as x33 & x41 & ~x57 and is read twice later, once through x99 and once in the
		// x124 chain.
		state.x100 = state.x41 & ~state.x57;
		state.x100 = state.x33 & state.x100;
		state.x99 = state.x3 & ~state.x100;
		state.x119 = state.x57 ^ state.x119;
		state.x74 = state.x119 | state.x3;
		state.x74 = state.x25 | state.x74;
		state.x74 = state.x119 ^ state.x74;
		state.x74 = state.x49 | state.x74;
		state.x119 = state.x33 & state.x57;
		state.x56 = state.x119 & ~state.x3;
		state.x124 = state.x57 & ~state.x41;
		state.x154 = state.x124 ^ state.x154;
		state.x124 = state.x3 & state.x154;
		state.x124 = state.x25 | state.x124;
		// x138 = x57 | x41 and, two steps later, x66 = x57 ^ x41 give the OR and XOR forms of the
		// same pair; many of the following terms are built from one or the other.
		state.x138 = state.x57 | state.x41;
		state.x66 = state.x138 ^ state.x66;
		state.x72 = state.x66 ^ state.x72;
		state.x102 = state.x72 ^ state.x102;
		state.x99 = state.x138 ^ state.x99;
		state.x99 = state.x99 & ~state.x25;
		state.x72 = state.x3 & ~state.x57;
		state.x66 = state.x57 ^ state.x41;
		state.x81 = state.x33 & state.x66;
		state.x81 = state.x117 ^ state.x81;
		state.x81 = state.x3 & ~state.x81;
		state.x81 = state.x119 ^ state.x81;
		state.x81 = state.x81 & ~state.x25;
		state.x81 = state.x56 ^ state.x81;
		// ORing in x49 forces every bit set in x49 to 1 before the XOR with x102, so those bit
		// positions of x81 become the complement of x102.
		state.x81 = state.x49 | state.x81;
		state.x81 = state.x102 ^ state.x81;
		state.x105 = state.x81 ^ state.x105;
		state.x143 = state.x66 ^ state.x143;
		state.x143 = state.x143 ^ state.x3;
		state.x155 = state.x66 ^ state.x155;
		state.x155 = state.x155 & ~state.x3;
		state.x155 = state.x82 ^ state.x155;
		state.x106 = state.x155 ^ state.x106;
		// x155 is reused three times in a row; each use reads the value just produced, and the
		// partial results are handed off to x106, x99 and x124 before being overwritten.
		state.x155 = state.x3 & state.x66;
		state.x155 = state.x82 ^ state.x155;
		state.x99 = state.x155 ^ state.x99;
		state.x155 = state.x33 & state.x66;
		state.x155 = state.x132 ^ state.x155;
		state.x155 = state.x155 | state.x3;
		state.x155 = state.x154 ^ state.x155;
		state.x124 = state.x155 ^ state.x124;
		state.x124 = state.x124 & ~state.x49;
		state.x124 = state.x106 ^ state.x124;
		// x0 is updated here and later read by many steps, such as x153, x110, x157, x68 and x161,
		// all of which see this new value.
		state.x0 = state.x124 ^ state.x0;
		state.x124 = state.x33 & ~state.x66;
		state.x124 = state.x138 ^ state.x124;
		state.x124 = state.x124 | state.x3;
		state.x124 = state.x100 ^ state.x124;
		state.x124 = state.x124 & ~state.x25;
		state.x124 = state.x143 ^ state.x124;
		state.x74 = state.x124 ^ state.x74;
		state.x14 = state.x74 ^ state.x14;
		state.x144 = state.x66 ^ state.x144;
		state.x72 = state.x144 ^ state.x72;
		state.x72 = state.x25 | state.x72;
		state.x72 = state.x147 ^ state.x72;
		state.x72 = state.x72 | state.x49;
		state.x72 = state.x99 ^ state.x72;
		state.x36 = state.x72 ^ state.x36;
		// x36 is updated just before, so x6 | x36 uses the new x36. Later steps that mask with x36
		// also see this value.
		state.x72 = state.x6 | state.x36;
		state.x59 = state.x130 | state.x59;
		state.x59 = state.x18 ^ state.x59;
		// x48 is updated from x59 and from then on serves as the mask applied to the entry values
		// of x70, x150, x131, x93, x107, x111 and x115. It keeps this meaning until it is rebuilt
		// from x78 and x69 much further down.
		state.x48 = state.x59 ^ state.x48;
		state.x70 = state.x70 & state.x48;
		state.x70 = state.x123 ^ state.x70;
		state.x150 = state.x48 & ~state.x150;
		state.x150 = state.x122 ^ state.x150;
		state.x150 = state.x150 & ~state.x86;
		state.x131 = state.x48 & ~state.x131;
		state.x131 = state.x153 ^ state.x131;
		state.x93 = state.x48 & ~state.x93;
		state.x93 = state.x114 ^ state.x93;
		state.x93 = state.x86 | state.x93;
		state.x93 = state.x70 ^ state.x93;
		// x37 is updated here and drives most of the steps up to the update of x2. x103 is still
		// its entry value at this point; it is only reassigned after x37 has been used several
		// times.
		state.x37 = state.x93 ^ state.x37;
		state.x93 = state.x37 | state.x103;
		state.x93 = state.x157 ^ state.x93;
		// Uses x7 after its XOR update, so these terms depend on the x72 chain computed earlier.
		state.x93 = state.x7 & ~state.x93;
		state.x141 = state.x141 ^ state.x37;
		state.x157 = state.x37 & ~state.x146;
		state.x157 = state.x140 ^ state.x157;
		state.x70 = state.x157 & state.x7;
		state.x70 = state.x157 ^ state.x70;
		state.x70 = state.x61 & ~state.x70;
		state.x112 = state.x37 | state.x112;
		state.x112 = state.x77 ^ state.x112;
		state.x112 = state.x7 & state.x112;
		state.x159 = state.x159 & ~state.x37;
		state.x159 = state.x89 ^ state.x159;
		state.x159 = state.x7 & ~state.x159;
		state.x118 = state.x37 & ~state.x118;
		state.x118 = state.x146 ^ state.x118;
		state.x159 = state.x118 ^ state.x159;
		state.x158 = state.x158 & ~state.x37;
		state.x158 = state.x53 ^ state.x158;
		state.x93 = state.x158 ^ state.x93;
		state.x93 = state.x61 & state.x93;
		state.x140 = state.x140 & ~state.x37;
		state.x140 = state.x139 ^ state.x140;
		state.x140 = state.x7 & ~state.x140;
		state.x140 = state.x141 ^ state.x140;
		state.x93 = state.x140 ^ state.x93;
		// x2 is updated here; it is not reassigned later in this method, so every later read of x2
		// sees this value.
		state.x2 = state.x93 ^ state.x2;
		// x93, x140 and x158 all start equal to x135 | x2. x118 = (x2 | x135) ^ x135 reduces to x2
		// & ~x135: x2 = 1100 and x135 = 1010 give 1110 ^ 1010 = 0100.
		state.x93 = state.x135 | state.x2;
		state.x140 = state.x135 | state.x2;
		state.x141 = state.x135 & ~state.x2;
		state.x158 = state.x135 | state.x2;
		state.x118 = state.x2 | state.x135;
		state.x118 = state.x135 ^ state.x118;
		state.x103 = state.x37 | state.x103;
		state.x103 = state.x149 ^ state.x103;
		state.x67 = state.x37 | state.x67;
		state.x67 = state.x146 ^ state.x67;
		state.x112 = state.x67 ^ state.x112;
		state.x67 = state.x21 & ~state.x37;
		state.x146 = state.x146 & ~state.x37;
		state.x146 = state.x164 ^ state.x146;
		// x164 starts as x37 | x5, so x149 and x89 both begin as x21 & (x37 | x5). Masking with
		// ~x5 then leaves x164 = x37 & ~x5 before the XOR into x149.
		state.x164 = state.x37 | state.x5;
		state.x149 = state.x21 & state.x164;
		state.x89 = state.x21 & state.x164;
		state.x164 = state.x164 & ~state.x5;
		state.x149 = state.x164 ^ state.x149;
		state.x149 = state.x29 & ~state.x149;
		// x164 is reused with a new meaning, x21 & ~x37, and is combined with x89 again further
		// down.
		state.x164 = state.x21 & ~state.x37;
		state.x157 = state.x21 & state.x37;
		state.x114 = state.x5 & ~state.x37;
		state.x89 = state.x114 ^ state.x89;
		state.x101 = state.x89 ^ state.x101;
		state.x101 = state.x84 & state.x101;
		state.x114 = state.x21 & state.x114;
		state.x114 = state.x5 ^ state.x114;
		state.x89 = state.x37 & state.x5;
		state.x157 = state.x89 ^ state.x157;
		state.x157 = state.x29 & ~state.x157;
		state.x157 = state.x114 ^ state.x157;
		state.x153 = state.x21 & state.x89;
		state.x153 = state.x29 & ~state.x153;
		state.x153 = state.x120 ^ state.x153;
		state.x101 = state.x153 ^ state.x101;
		// x153 must read x101 before x101 is narrowed to x121 & x101. If the two steps were
		// swapped, x153 would become (x121 & x101) | x121, which is just x121.
		state.x153 = state.x101 | state.x121;
		state.x101 = state.x121 & state.x101;
		state.x120 = state.x21 & ~state.x89;
		state.x120 = state.x29 & ~state.x120;
		state.x122 = state.x21 & ~state.x89;
		state.x122 = state.x37 ^ state.x122;
		state.x96 = state.x122 ^ state.x96;
		state.x96 = state.x84 & ~state.x96;
		state.x164 = state.x89 ^ state.x164;
		state.x122 = state.x29 & state.x164;
		state.x122 = state.x114 ^ state.x122;
		state.x122 = state.x84 & ~state.x122;
		state.x164 = state.x29 & state.x164;
		state.x89 = state.x5 & ~state.x89;
		state.x67 = state.x89 ^ state.x67;
		state.x164 = state.x67 ^ state.x164;
		state.x164 = state.x84 & ~state.x164;
		state.x164 = state.x157 ^ state.x164;
		state.x89 = state.x21 & ~state.x89;
		state.x89 = state.x37 ^ state.x89;
		state.x149 = state.x89 ^ state.x149;
		state.x96 = state.x149 ^ state.x96;
		// x149 takes x96 | x121 before x96 is narrowed to x121 & x96, following the same
		// read-before-overwrite order as the x153/x101 pair above.
		state.x149 = state.x96 | state.x121;
		state.x149 = state.x164 ^ state.x149;
		state.x149 = state.x149 ^ state.x48;
		state.x158 = state.x149 & ~state.x158;
		state.x96 = state.x121 & state.x96;
		state.x96 = state.x164 ^ state.x96;
		// x34 is updated here. Its reads near the start of the method used the entry value; every
		// read from here on sees this one.
		state.x34 = state.x96 ^ state.x34;
		state.x96 = state.x118 & ~state.x34;
		state.x120 = state.x89 ^ state.x120;
		state.x122 = state.x120 ^ state.x122;
		state.x101 = state.x122 ^ state.x101;
		state.x52 = state.x101 ^ state.x52;
		state.x153 = state.x122 ^ state.x153;
		state.x62 = state.x153 ^ state.x62;
		// x0 ^ (x62 & ~x0) equals x0 | x62: x0 = 0011 and x62 = 0101 give 0100 ^ 0011 = 0111.
		state.x153 = state.x62 & ~state.x0;
		state.x153 = state.x0 ^ state.x153;
		state.x122 = state.x62 & state.x0;
		// x88 still holds x45 ^ x29 from the start, since nothing writes it in between.
		state.x88 = state.x37 | state.x88;
		state.x88 = state.x129 ^ state.x88;
		state.x88 = state.x7 & ~state.x88;
		state.x88 = state.x146 ^ state.x88;
		state.x70 = state.x88 ^ state.x70;
		state.x22 = state.x70 ^ state.x22;
		state.x98 = state.x37 | state.x98;
		state.x98 = state.x77 ^ state.x98;
		state.x98 = state.x7 & ~state.x98;
		state.x98 = state.x104 ^ state.x98;
		state.x98 = state.x61 & ~state.x98;
		state.x98 = state.x112 ^ state.x98;
		state.x4 = state.x98 ^ state.x4;
		// Once x4 is updated, these steps form the basic combinations with x20. x112 and x70 both
		// equal x20 & ~x4, and x101 = (x20 | x4) & ~x20 equals x4 & ~x20, the same as x104.
		state.x98 = state.x4 & state.x20;
		state.x112 = state.x20 & ~state.x98;
		state.x104 = state.x4 & ~state.x20;
		state.x77 = state.x104 & ~state.x36;
		state.x70 = state.x20 & ~state.x4;
		state.x88 = state.x36 & state.x70;
		state.x146 = state.x4 ^ state.x20;
		state.x129 = state.x20 | state.x4;
		state.x101 = state.x129 & ~state.x20;
		state.x139 = state.x37 | state.x139;
		state.x139 = state.x113 ^ state.x139;
		state.x139 = state.x139 & state.x7;
		state.x139 = state.x103 ^ state.x139;
		state.x139 = state.x139 & state.x61;
		state.x139 = state.x159 ^ state.x139;
		state.x16 = state.x139 ^ state.x16;
		state.x107 = state.x48 & ~state.x107;
		state.x107 = state.x13 ^ state.x107;
		state.x107 = state.x86 | state.x107;
		state.x111 = state.x48 & state.x111;
		state.x111 = state.x110 ^ state.x111;
		state.x150 = state.x111 ^ state.x150;
		state.x15 = state.x150 ^ state.x15;
		// x39 is still its entry value here and in every read up to its single update at the end
		// of the method.
		state.x150 = state.x15 ^ state.x39;
		state.x111 = state.x150 & state.x31;
		state.x111 = state.x151 ^ state.x111;
		state.x71 = state.x111 ^ state.x71;
		// x111 = x15 & ~x61, so x61 | x111 is x61 | x15. x111 ^ (x111 & ~x39) on the next steps
		// reduces x110 to x111 & x39 before it is masked with x31.
		state.x111 = state.x15 & ~state.x61;
		state.x151 = state.x61 | state.x111;
		state.x151 = state.x151 & ~state.x39;
		state.x110 = state.x111 & ~state.x39;
		state.x110 = state.x111 ^ state.x110;
		state.x110 = state.x110 & state.x31;
		state.x13 = state.x111 ^ state.x39;
		state.x13 = state.x31 & state.x13;
		state.x111 = state.x39 | state.x111;
		state.x139 = state.x15 ^ state.x61;
		state.x136 = state.x139 ^ state.x136;
		// x159 is set to x15 & ~x39 twice, with the first copy XORed into x68 in between; the
		// second recomputation restores the plain value for the x139 XOR.
		state.x159 = state.x15 & ~state.x39;
		state.x68 = state.x159 ^ state.x68;
		state.x68 = state.x68 & ~state.x23;
		state.x159 = state.x15 & ~state.x39;
		state.x159 = state.x139 ^ state.x159;
		state.x159 = state.x159 & state.x31;
		state.x159 = state.x151 ^ state.x159;
		state.x159 = state.x23 | state.x159;
		// x151 = x15 | x61 is used as a mask for x103 first, and then becomes x15 ^ (x39 | x15 |
		// x61), which equals (x39 | x61) & ~x15.
		state.x151 = state.x15 | state.x61;
		state.x103 = state.x31 & ~state.x151;
		state.x103 = state.x150 ^ state.x103;
		state.x79 = state.x103 ^ state.x79;
		state.x151 = state.x39 | state.x151;
		state.x151 = state.x15 ^ state.x151;
		// x103 = x61 & ~x15, so x61 & ~x103 on the next step is x61 & x15. The value of x103 is
		// kept and later ORed with x39.
		state.x103 = state.x61 & ~state.x15;
		state.x150 = state.x61 & ~state.x103;
		state.x150 = state.x39 | state.x150;
		state.x150 = state.x103 ^ state.x150;
		state.x150 = state.x31 & state.x150;
		state.x150 = state.x139 ^ state.x150;
		state.x160 = state.x150 ^ state.x160;
		state.x76 = state.x103 ^ state.x76;
		state.x76 = state.x76 & ~state.x23;
		state.x76 = state.x110 ^ state.x76;
		state.x76 = state.x7 & ~state.x76;
		state.x76 = state.x79 ^ state.x76;
		state.x32 = state.x76 ^ state.x32;
		// After x32 is updated: x76 = x32 & ~x16 and x79 = x32 & x16, the same value given to
		// x150. x120 = x16 & ~x32, so x89 = x120 | x32 equals x16 | x32, as does x113. The value
		// in x164 is x16 ^ x32.
		state.x76 = state.x32 & ~state.x16;
		state.x79 = state.x32 & ~state.x76;
		state.x110 = state.x0 | state.x32;
		state.x150 = state.x32 & state.x16;
		state.x139 = state.x150 & state.x0;
		state.x113 = state.x16 | state.x32;
		state.x120 = state.x16 & ~state.x32;
		state.x89 = state.x120 | state.x32;
		state.x164 = state.x16 ^ state.x32;
		state.x157 = state.x0 | state.x164;
		state.x103 = state.x39 | state.x103;
		state.x13 = state.x103 ^ state.x13;
		state.x142 = state.x13 ^ state.x142;
		state.x142 = state.x7 & state.x142;
		state.x142 = state.x160 ^ state.x142;
		state.x50 = state.x142 ^ state.x50;
		state.x142 = state.x15 & state.x61;
		state.x111 = state.x142 ^ state.x111;
		state.x111 = state.x31 | state.x111;
		state.x111 = state.x128 ^ state.x111;
		state.x94 = state.x111 ^ state.x94;
		state.x94 = state.x94 & state.x7;
		state.x94 = state.x71 ^ state.x94;
		// x28 is updated here. x160 and the reused x128 both end as x6 & ~x28 & ~x36, while x13
		// keeps x6 & ~x28 without the x36 mask.
		state.x28 = state.x94 ^ state.x28;
		state.x94 = state.x28 | state.x6;
		state.x94 = state.x36 & ~state.x94;
		state.x71 = state.x28 | state.x36;
		state.x111 = state.x28 | state.x6;
		state.x128 = state.x6 & ~state.x28;
		state.x160 = state.x128 & ~state.x36;
		state.x128 = state.x128 & ~state.x36;
		state.x13 = state.x6 & ~state.x28;
		// x142 still holds x15 & x61 from a few steps earlier; removing the x39 bits gives the
		// term that feeds x103 and then x68.
		state.x142 = state.x142 & ~state.x39;
		state.x103 = state.x142 & state.x31;
		state.x103 = state.x136 ^ state.x103;
		state.x68 = state.x103 ^ state.x68;
		state.x68 = state.x7 & ~state.x68;
		state.x142 = state.x31 & ~state.x142;
		state.x142 = state.x151 ^ state.x142;
		state.x159 = state.x142 ^ state.x159;
		state.x68 = state.x159 ^ state.x68;
		state.x54 = state.x68 ^ state.x54;
		state.x68 = state.x54 & ~state.x0;
		state.x115 = state.x48 & ~state.x115;
		state.x115 = state.x95 ^ state.x115;
		state.x107 = state.x115 ^ state.x107;
		// x19 is updated here and is the common mask of the block that follows. x3 is still its
		// entry value throughout this block, because it is only reassigned much later.
		state.x19 = state.x107 ^ state.x19;
		state.x107 = state.x3 & ~state.x19;
		state.x107 = state.x134 ^ state.x107;
		state.x107 = state.x107 & ~state.x11;
		state.x162 = state.x19 | state.x162;
		state.x162 = state.x91 ^ state.x162;
		state.x162 = state.x162 ^ state.x11;
		state.x115 = state.x92 & ~state.x19;
		state.x115 = state.x116 ^ state.x115;
		state.x95 = state.x19 | state.x91;
		state.x95 = state.x3 ^ state.x95;
		state.x108 = state.x95 ^ state.x108;
		state.x95 = state.x35 & ~state.x19;
		state.x95 = state.x92 ^ state.x95;
		state.x95 = state.x95 & state.x11;
		state.x159 = state.x19 | state.x35;
		state.x159 = state.x91 ^ state.x159;
		state.x159 = state.x11 | state.x159;
		state.x142 = state.x19 | state.x35;
		state.x151 = state.x116 ^ state.x19;
		state.x151 = state.x11 & ~state.x151;
		state.x151 = state.x142 ^ state.x151;
		state.x151 = state.x57 | state.x151;
		state.x142 = state.x3 & ~state.x19;
		state.x142 = state.x11 | state.x142;
		// x134 ^ (x134 & ~x19) reduces x103 to x134 & x19, which then feeds x126, x107, x95 and
		// x161.
		state.x103 = state.x134 & ~state.x19;
		state.x103 = state.x134 ^ state.x103;
		state.x126 = state.x103 ^ state.x126;
		state.x126 = state.x57 | state.x126;
		state.x107 = state.x103 ^ state.x107;
		state.x107 = state.x57 | state.x107;
		state.x95 = state.x103 ^ state.x95;
		state.x95 = state.x95 & ~state.x57;
		state.x95 = state.x19 ^ state.x95;
		state.x95 = state.x27 & ~state.x95;
		state.x161 = state.x103 ^ state.x161;
		state.x103 = state.x11 | state.x19;
		state.x151 = state.x103 ^ state.x151;
		state.x151 = state.x27 & ~state.x151;
		state.x103 = state.x116 & ~state.x19;
		state.x103 = state.x35 ^ state.x103;
		state.x103 = state.x103 & state.x11;
		state.x103 = state.x35 ^ state.x103;
		state.x103 = state.x57 | state.x103;
		state.x136 = state.x19 | state.x91;
		// x134 is rewritten only after all the earlier reads of its entry value in this block.
		state.x134 = state.x134 & ~state.x19;
		state.x134 = state.x92 ^ state.x134;
		state.x75 = state.x134 ^ state.x75;
		state.x75 = state.x75 & ~state.x57;
		state.x75 = state.x162 ^ state.x75;
		state.x162 = state.x125 & ~state.x19;
		state.x162 = state.x3 ^ state.x162;
		state.x162 = state.x162 & state.x11;
		state.x162 = state.x136 ^ state.x162;
		state.x126 = state.x162 ^ state.x126;
		state.x116 = state.x116 & ~state.x19;
		state.x116 = state.x91 ^ state.x116;
		state.x91 = state.x11 & ~state.x116;
		state.x91 = state.x115 ^ state.x91;
		state.x103 = state.x91 ^ state.x103;
		state.x151 = state.x103 ^ state.x151;
		state.x42 = state.x151 ^ state.x42;
		state.x142 = state.x116 ^ state.x142;
		state.x107 = state.x142 ^ state.x107;
		state.x95 = state.x107 ^ state.x95;
		state.x38 = state.x95 ^ state.x38;
		state.x163 = state.x19 | state.x163;
		state.x163 = state.x125 ^ state.x163;
		state.x159 = state.x163 ^ state.x159;
		state.x159 = state.x159 & ~state.x57;
		state.x159 = state.x161 ^ state.x159;
		state.x159 = state.x27 & ~state.x159;
		state.x159 = state.x126 ^ state.x159;
		// x24 is updated here. The block that follows mixes it with x2, x135, x149, x32 and x0 to
		// build the terms that the later update of x40 selects between.
		state.x24 = state.x159 ^ state.x24;
		state.x159 = state.x2 | state.x24;
		// x93 still equals x135 | x2, so after this XOR it is (x135 | x2) ^ (x2 | x24). x158,
		// which holds x149 & ~(x135 | x2), then absorbs that value.
		state.x93 = state.x159 ^ state.x93;
		state.x158 = state.x93 ^ state.x158;
		state.x158 = state.x32 & ~state.x158;
		state.x159 = state.x135 | state.x159;
		state.x159 = state.x149 | state.x159;
		state.x89 = state.x24 & state.x89;
		state.x89 = state.x32 ^ state.x89;
		state.x126 = state.x135 | state.x24;
		state.x161 = state.x24 & state.x120;
		state.x125 = state.x2 ^ state.x24;
		state.x95 = state.x149 | state.x125;
		state.x107 = state.x125 & ~state.x135;
		state.x107 = state.x2 ^ state.x107;
		state.x142 = state.x125 ^ state.x135;
		state.x116 = state.x125 & ~state.x135;
		state.x151 = state.x24 & state.x32;
		state.x151 = state.x0 | state.x151;
		state.x151 = state.x89 ^ state.x151;
		// x89 = x2 & ~x24, so x91 = x89 | x24 equals x2 | x24.
		state.x89 = state.x2 & ~state.x24;
		state.x103 = state.x89 & ~state.x135;
		state.x103 = state.x103 & ~state.x149;
		state.x159 = state.x89 ^ state.x159;
		state.x159 = state.x32 & ~state.x159;
		state.x91 = state.x89 | state.x24;
		state.x115 = state.x91 ^ state.x135;
		state.x103 = state.x115 ^ state.x103;
		state.x89 = state.x89 & ~state.x149;
		state.x89 = state.x93 ^ state.x89;
		state.x89 = state.x32 & state.x89;
		state.x89 = state.x103 ^ state.x89;
		state.x103 = state.x24 & state.x2;
		state.x93 = state.x103 & ~state.x149;
		state.x93 = state.x107 ^ state.x93;
		state.x93 = state.x32 & ~state.x93;
		// x103 holds x24 & x2, so x103 ^ (x103 & ~x135) leaves x115 = x24 & x2 & x135.
		state.x115 = state.x103 & ~state.x135;
		state.x115 = state.x103 ^ state.x115;
		state.x95 = state.x115 ^ state.x95;
		state.x95 = state.x32 & ~state.x95;
		state.x115 = state.x115 & ~state.x149;
		state.x115 = state.x126 ^ state.x115;
		state.x93 = state.x115 ^ state.x93;
		state.x103 = state.x149 | state.x103;
		state.x103 = state.x142 ^ state.x103;
		state.x159 = state.x103 ^ state.x159;
		state.x103 = state.x164 ^ state.x24;
		state.x142 = state.x24 & ~state.x120;
		state.x142 = state.x150 ^ state.x142;
		state.x115 = state.x24 & state.x150;
		state.x157 = state.x115 ^ state.x157;
		state.x115 = state.x24 & ~state.x135;
		// x140 has not been written since it was set to x135 | x2, so it becomes (x135 | x2) ^
		// x24.
		state.x140 = state.x24 ^ state.x140;
		state.x126 = state.x149 & ~state.x140;
		state.x126 = state.x107 ^ state.x126;
		state.x95 = state.x126 ^ state.x95;
		state.x126 = state.x24 & ~state.x164;
		state.x126 = state.x164 ^ state.x126;
		state.x113 = state.x24 & ~state.x113;
		state.x113 = state.x120 ^ state.x113;
		// x24 & ~(x24 & ~x2) is x24 & x2, so x162 starts as the bits where both are set.
		state.x107 = state.x24 & ~state.x2;
		state.x162 = state.x24 & ~state.x107;
		state.x136 = state.x135 | state.x162;
		state.x136 = state.x125 ^ state.x136;
		state.x136 = state.x136 & ~state.x149;
		state.x136 = state.x140 ^ state.x136;
		state.x158 = state.x136 ^ state.x158;
		state.x116 = state.x162 ^ state.x116;
		state.x115 = state.x162 ^ state.x115;
		// x107 ^ (x107 & ~x135) gives x107 & x135. Later, (x135 | x107) ^ x107 gives x140 = x135 &
		// ~x107.
		state.x162 = state.x107 & ~state.x135;
		state.x162 = state.x107 ^ state.x162;
		state.x136 = state.x32 & ~state.x162;
		state.x140 = state.x135 | state.x107;
		state.x140 = state.x107 ^ state.x140;
		state.x140 = state.x149 & ~state.x140;
		state.x140 = state.x125 ^ state.x140;
		state.x136 = state.x140 ^ state.x136;
		state.x140 = state.x149 | state.x107;
		state.x140 = state.x115 ^ state.x140;
		state.x140 = state.x32 & state.x140;
		state.x140 = state.x162 ^ state.x140;
		state.x107 = state.x135 | state.x107;
		state.x107 = state.x91 ^ state.x107;
		state.x107 = state.x149 | state.x107;
		state.x107 = state.x116 ^ state.x107;
		state.x107 = state.x107 ^ state.x32;
		// x76 and x79 still hold x32 & ~x16 and x32 & x16 from the x32 block above, so x116 = (x32
		// & x16) ^ (x24 & ~(x32 & ~x16)).
		state.x116 = state.x24 & ~state.x76;
		state.x116 = state.x79 ^ state.x116;
		state.x91 = state.x0 | state.x116;
		state.x91 = state.x113 ^ state.x91;
		state.x116 = state.x0 | state.x116;
		state.x116 = state.x76 ^ state.x116;
		state.x113 = state.x24 & ~state.x32;
		state.x113 = state.x120 ^ state.x113;
		state.x113 = state.x0 | state.x113;
		state.x113 = state.x142 ^ state.x113;
		state.x79 = state.x24 & ~state.x79;
		state.x79 = state.x164 ^ state.x79;
		state.x79 = state.x0 | state.x79;
		state.x79 = state.x161 ^ state.x79;
		// x32 ^ (x24 & ~x32) equals x32 | x24. The value is used unmasked for x164, then ORed with
		// x0 before x76 is folded in.
		state.x161 = state.x24 & ~state.x32;
		state.x161 = state.x32 ^ state.x161;
		state.x164 = state.x161 & ~state.x0;
		state.x164 = state.x24 ^ state.x164;
		state.x161 = state.x0 | state.x161;
		state.x76 = state.x24 & state.x76;
		state.x76 = state.x32 ^ state.x76;
		state.x161 = state.x76 ^ state.x161;
		state.x142 = state.x0 | state.x76;
		state.x142 = state.x103 ^ state.x142;
		state.x120 = state.x24 & ~state.x32;
		state.x120 = state.x0 | state.x120;
		state.x120 = state.x126 ^ state.x120;
		// x150 still holds x32 & x16 here, so this step is x24 & x32 & x16.
		state.x150 = state.x24 & state.x150;
		state.x150 = state.x16 ^ state.x150;
		state.x150 = state.x0 & state.x150;
		state.x150 = state.x103 ^ state.x150;
		state.x87 = state.x163 ^ state.x87;
		state.x87 = state.x57 | state.x87;
		state.x87 = state.x108 ^ state.x87;
		state.x87 = state.x87 & state.x27;
		state.x87 = state.x75 ^ state.x87;
		// x44 is updated here. Combined with x6 it gives x87 = x44 & ~x6 and x75 = x6 & ~x44.
		// After that, x75 ^ (x75 & ~x28) reduces x108 to x75 & x28.
		state.x44 = state.x87 ^ state.x44;
		state.x87 = state.x44 & ~state.x6;
		state.x75 = state.x6 & ~state.x44;
		state.x108 = state.x75 & ~state.x28;
		state.x108 = state.x75 ^ state.x108;
		state.x108 = state.x108 & ~state.x36;
		state.x75 = state.x75 & ~state.x28;
		state.x75 = state.x87 ^ state.x75;
		// x163 and x75 both receive the same value, x75 & ~x36, before x75 is reassigned.
		state.x163 = state.x75 & ~state.x36;
		state.x75 = state.x75 & ~state.x36;
		state.x103 = state.x44 ^ state.x6;
		state.x126 = state.x103 & ~state.x28;
		// x162 = x44 & x6, so x6 & ~x162 gives x115 = x6 & ~x44.
		state.x162 = state.x44 & state.x6;
		state.x115 = state.x6 & ~state.x162;
		state.x71 = state.x115 ^ state.x71;
		state.x125 = state.x28 | state.x115;
		state.x125 = state.x87 ^ state.x125;
		state.x125 = state.x125 ^ state.x36;
		state.x111 = state.x115 ^ state.x111;
		state.x134 = state.x111 & ~state.x36;
		state.x75 = state.x111 ^ state.x75;
		state.x13 = state.x162 ^ state.x13;
		state.x160 = state.x13 ^ state.x160;
		state.x92 = state.x162 & ~state.x28;
		state.x92 = state.x92 & ~state.x36;
		state.x92 = state.x115 ^ state.x92;
		state.x115 = state.x28 | state.x162;
		state.x67 = state.x6 | state.x44;
		state.x114 = state.x67 & ~state.x28;
		// (x28 | x67) ^ x67 is x28 & ~x67. x67 is x6 | x44 here, so x123 = (x28 & ~(x6 | x44)) ^
		// x36.
		state.x123 = state.x28 | state.x67;
		state.x123 = state.x67 ^ state.x123;
		state.x123 = state.x123 ^ state.x36;
		state.x59 = state.x28 | state.x67;
		state.x59 = state.x87 ^ state.x59;
		state.x72 = state.x59 ^ state.x72;
		state.x59 = state.x67 & ~state.x28;
		state.x59 = state.x162 ^ state.x59;
		state.x59 = state.x59 & ~state.x36;
		// With x67 = x6 | x44, x67 & ~x6 equals x44 & ~x6, the same value x87 held after x44 was
		// updated.
		state.x87 = state.x67 & ~state.x6;
		state.x163 = state.x87 ^ state.x163;
		state.x126 = state.x87 ^ state.x126;
		state.x128 = state.x126 ^ state.x128;
		state.x126 = state.x36 & ~state.x126;
		state.x126 = state.x111 ^ state.x126;
		state.x111 = state.x28 | state.x87;
		state.x111 = state.x162 ^ state.x111;
		state.x134 = state.x111 ^ state.x134;
		state.x114 = state.x87 ^ state.x114;
		state.x114 = state.x36 | state.x114;
		state.x114 = state.x13 ^ state.x114;
		state.x67 = state.x28 | state.x67;
		state.x67 = state.x103 ^ state.x67;
		state.x59 = state.x67 ^ state.x59;
		// x48 takes a new meaning here, and x78 and x69 are read with their entry values because
		// neither is assigned earlier in the method.
		state.x48 = state.x78 & state.x48;
		state.x48 = state.x69 ^ state.x48;
		state.x86 = state.x48 | state.x86;
		state.x86 = state.x131 ^ state.x86;
		state.x1 = state.x86 ^ state.x1;
		// Once x1 is updated: x86 = x17 & x1 and x131 = x17 & ~x86 = x17 & ~x1. x73 still holds
		// x25 | x17 from the start, so the XOR gives (x25 | x17) ^ (x17 & x1).
		state.x86 = state.x17 & state.x1;
		state.x131 = state.x17 & ~state.x86;
		state.x131 = state.x25 | state.x131;
		state.x131 = state.x33 & state.x131;
		state.x73 = state.x86 ^ state.x73;
		state.x73 = state.x33 & ~state.x73;
		state.x133 = state.x73 ^ state.x133;
		state.x133 = state.x63 | state.x133;
		// x86 ^ (x86 & ~x25) reduces x73 to x86 & x25.
		state.x73 = state.x86 & ~state.x25;
		state.x73 = state.x86 ^ state.x73;
		state.x86 = state.x33 & state.x73;
		state.x73 = state.x33 & ~state.x73;
		state.x48 = state.x1 ^ state.x17;
		state.x69 = state.x25 | state.x48;
		// x69 and x78 both begin as x25 | x48. The next XOR reduces x78 to x25 & ~x48, while x69
		// keeps the OR for later use.
		state.x78 = state.x25 | state.x48;
		state.x78 = state.x48 ^ state.x78;
		state.x78 = state.x33 & ~state.x78;
		// x48 ^ (x48 & ~x25) leaves x67 = x48 & x25.
		state.x67 = state.x48 & ~state.x25;
		state.x67 = state.x48 ^ state.x67;
		state.x86 = state.x67 ^ state.x86;
		state.x131 = state.x67 ^ state.x131;
		state.x85 = state.x48 ^ state.x85;
		state.x78 = state.x85 ^ state.x78;
		state.x78 = state.x9 | state.x78;
		state.x78 = state.x131 ^ state.x78;
		state.x78 = state.x63 | state.x78;
		// x131 must read x85 before x85 is masked with ~x33. The two steps split x85 into its x33
		// and non-x33 parts.
		state.x131 = state.x33 & state.x85;
		state.x85 = state.x85 & ~state.x33;
		state.x48 = state.x25 | state.x48;
		state.x48 = state.x1 ^ state.x48;
		state.x67 = state.x1 & ~state.x17;
		state.x67 = state.x67 ^ state.x25;
		state.x85 = state.x67 ^ state.x85;
		state.x103 = state.x25 | state.x1;
		state.x103 = state.x33 & ~state.x103;
		state.x103 = state.x48 ^ state.x103;
		state.x103 = state.x103 & ~state.x9;
		// x48 is reused as x1 | x17 to build x13, and then narrowed to (x1 | x17) & ~x17, which is
		// x1 & ~x17.
		state.x48 = state.x1 | state.x17;
		state.x13 = state.x33 & state.x48;
		state.x13 = state.x67 ^ state.x13;
		state.x103 = state.x13 ^ state.x103;
		state.x48 = state.x48 & ~state.x17;
		state.x131 = state.x48 ^ state.x131;
		state.x131 = state.x9 | state.x131;
		state.x131 = state.x86 ^ state.x131;
		state.x131 = state.x63 & state.x131;
		state.x65 = state.x1 | state.x65;
		state.x65 = state.x97 ^ state.x65;
		// x60 is updated here and acts as the mask for the next block, which combines terms built
		// from x44, x28 and x36 with x22 and x52.
		state.x60 = state.x65 ^ state.x60;
		state.x65 = state.x38 | state.x60;
		state.x128 = state.x60 & ~state.x128;
		state.x128 = state.x75 ^ state.x128;
		state.x71 = state.x60 & state.x71;
		state.x71 = state.x108 ^ state.x71;
		state.x71 = state.x71 | state.x52;
		// x22 | (x60 & ~x22) equals x22 | x60, the same value x163 takes a few steps later.
		state.x108 = state.x60 & ~state.x22;
		state.x75 = state.x22 | state.x108;
		state.x94 = state.x60 & ~state.x94;
		state.x94 = state.x134 ^ state.x94;
		state.x115 = state.x60 & ~state.x115;
		state.x115 = state.x163 ^ state.x115;
		state.x115 = state.x52 | state.x115;
		state.x163 = state.x22 | state.x60;
		state.x92 = state.x60 & state.x92;
		state.x92 = state.x125 ^ state.x92;
		state.x71 = state.x92 ^ state.x71;
		// x3 is updated only here. Every earlier read of x3 in this method used its entry value.
		state.x3 = state.x71 ^ state.x3;
		state.x59 = state.x60 & ~state.x59;
		state.x59 = state.x126 ^ state.x59;
		state.x115 = state.x59 ^ state.x115;
		state.x115 = state.x115 ^ state.x17;
		state.x59 = state.x60 & state.x22;
		// x126 = x22 & ~x60, so x22 & ~x126 gives x92 = x22 & x60, the same value as x59.
		state.x126 = state.x22 & ~state.x60;
		state.x71 = state.x38 & ~state.x126;
		state.x92 = state.x22 & ~state.x126;
		state.x72 = state.x60 & state.x72;
		state.x72 = state.x123 ^ state.x72;
		state.x72 = state.x52 | state.x72;
		state.x72 = state.x94 ^ state.x72;
		state.x23 = state.x72 ^ state.x23;
		state.x160 = state.x60 & state.x160;
		state.x160 = state.x114 ^ state.x160;
		state.x160 = state.x160 & ~state.x52;
		state.x160 = state.x128 ^ state.x160;
		state.x5 = state.x160 ^ state.x5;
		// x160 ends as x60 ^ x22 once x5 has absorbed its previous value.
		state.x160 = state.x60 ^ state.x22;
		state.x127 = state.x1 | state.x127;
		state.x127 = state.x80 ^ state.x127;
		state.x10 = state.x127 ^ state.x10;
		state.x127 = state.x1 & ~state.x25;
		state.x127 = state.x17 ^ state.x127;
		state.x73 = state.x127 ^ state.x73;
		// (x25 | x1) ^ x1 equals x25 & ~x1: x25 = 1010 and x1 = 0110 give 1110 ^ 0110 = 1000.
		state.x127 = state.x25 | state.x1;
		state.x127 = state.x1 ^ state.x127;
		state.x80 = state.x33 & ~state.x127;
		state.x80 = state.x69 ^ state.x80;
		state.x80 = state.x9 | state.x80;
		state.x137 = state.x1 | state.x137;
		state.x137 = state.x152 ^ state.x137;
		// x8 is updated here and is ANDed in turn into x151, x157, x76, x120, x161, x164 and x110
		// before each is split by x62.
		state.x8 = state.x137 ^ state.x8;
		state.x151 = state.x8 & state.x151;
		state.x151 = state.x116 ^ state.x151;
		state.x151 = state.x62 & state.x151;
		state.x157 = state.x8 & state.x157;
		state.x157 = state.x79 ^ state.x157;
		state.x157 = state.x157 | state.x62;
		state.x76 = state.x8 & state.x76;
		state.x76 = state.x139 ^ state.x76;
		state.x76 = state.x62 | state.x76;
		state.x120 = state.x8 & state.x120;
		state.x120 = state.x91 ^ state.x120;
		state.x120 = state.x120 & ~state.x62;
		state.x161 = state.x8 & state.x161;
		state.x161 = state.x113 ^ state.x161;
		state.x76 = state.x161 ^ state.x76;
		state.x41 = state.x76 ^ state.x41;
		state.x164 = state.x8 & ~state.x164;
		state.x164 = state.x142 ^ state.x164;
		state.x157 = state.x164 ^ state.x157;
		state.x27 = state.x157 ^ state.x27;
		// After x27 is updated, x5 ^ (x5 & ~x27) reduces x157 to x5 & x27. The next steps give the
		// OR, XOR and AND-NOT forms of the same pair.
		state.x157 = state.x5 & ~state.x27;
		state.x157 = state.x5 ^ state.x157;
		state.x142 = state.x27 | state.x5;
		state.x76 = state.x5 ^ state.x27;
		state.x161 = state.x5 & ~state.x27;
		state.x151 = state.x164 ^ state.x151;
		// x31 is updated only here. The earlier reads of x31 in the x15 and x39 steps all used its
		// entry value.
		state.x31 = state.x151 ^ state.x31;
		state.x110 = state.x8 & state.x110;
		state.x110 = state.x150 ^ state.x110;
		state.x120 = state.x110 ^ state.x120;
		state.x84 = state.x120 ^ state.x84;
		state.x120 = state.x5 | state.x84;
		state.x110 = state.x5 & ~state.x84;
		state.x64 = state.x64 & ~state.x1;
		state.x64 = state.x145 ^ state.x64;
		state.x58 = state.x64 ^ state.x58;
		state.x64 = state.x42 & state.x58;
		// x145 = x34 ^ x58 and x151 = x34 & ~x58, so x164 = x58 | x151 equals x58 | x34, the same
		// as x113. x91 = x58 & ~x34 makes x139 = x58 & x34.
		state.x145 = state.x34 ^ state.x58;
		state.x150 = state.x42 & state.x145;
		state.x151 = state.x34 & ~state.x58;
		state.x164 = state.x58 | state.x151;
		state.x113 = state.x34 | state.x58;
		state.x91 = state.x58 & ~state.x34;
		state.x139 = state.x58 & ~state.x91;
		state.x79 = state.x50 & ~state.x91;
		state.x116 = state.x1 & ~state.x25;
		state.x137 = state.x116 & ~state.x33;
		state.x137 = state.x9 | state.x137;
		state.x137 = state.x85 ^ state.x137;
		state.x133 = state.x137 ^ state.x133;
		// x40 is updated here and selects, in turn, between terms built earlier for x140, x89, x95
		// and x93. Each of those then updates x15, x37 or x19 a second time.
		state.x40 = state.x133 ^ state.x40;
		state.x140 = state.x40 & ~state.x140;
		state.x140 = state.x136 ^ state.x140;
		state.x15 = state.x140 ^ state.x15;
		state.x140 = state.x15 & ~state.x23;
		state.x136 = state.x31 | state.x15;
		state.x133 = state.x15 & state.x23;
		state.x89 = state.x40 & ~state.x89;
		state.x89 = state.x158 ^ state.x89;
		state.x89 = state.x89 ^ state.x1;
		state.x158 = state.x89 & state.x115;
		state.x95 = state.x40 & ~state.x95;
		state.x95 = state.x107 ^ state.x95;
		state.x37 = state.x95 ^ state.x37;
		state.x95 = state.x37 & ~state.x5;
		state.x107 = state.x5 | state.x37;
		state.x93 = state.x40 & state.x93;
		state.x93 = state.x159 ^ state.x93;
		state.x19 = state.x93 ^ state.x19;
		state.x93 = state.x19 & ~state.x27;
		state.x159 = state.x27 | state.x19;
		state.x116 = state.x33 & state.x116;
		state.x116 = state.x127 ^ state.x116;
		state.x116 = state.x9 | state.x116;
		state.x116 = state.x73 ^ state.x116;
		state.x131 = state.x116 ^ state.x131;
		// x26 is updated here. The block that follows mixes it with x34, x58, x42, x50, x135, x2,
		// x105 and x10 to build the values XORed into x7, x21, x57 and x47.
		state.x26 = state.x131 ^ state.x26;
		state.x131 = state.x26 & ~state.x113;
		state.x131 = state.x42 & state.x131;
		state.x73 = state.x26 & ~state.x58;
		state.x73 = state.x42 | state.x73;
		state.x113 = state.x113 ^ state.x26;
		state.x131 = state.x113 ^ state.x131;
		state.x127 = state.x26 & state.x34;
		state.x127 = state.x58 ^ state.x127;
		state.x127 = state.x42 & state.x127;
		state.x137 = state.x26 & ~state.x91;
		state.x137 = state.x151 ^ state.x137;
		state.x85 = state.x42 & state.x137;
		state.x85 = state.x139 ^ state.x85;
		state.x152 = state.x26 & state.x164;
		state.x152 = state.x34 ^ state.x152;
		state.x64 = state.x152 ^ state.x64;
		state.x64 = state.x50 & state.x64;
		// x152 = x135 | x26, and x69 takes x2 | x152. The XOR with x26 then reduces x152 to (x2 |
		// x135) & ~x26.
		state.x152 = state.x135 | state.x26;
		state.x69 = state.x2 | state.x152;
		state.x152 = state.x2 | state.x152;
		state.x152 = state.x26 ^ state.x152;
		state.x128 = state.x26 & ~state.x34;
		state.x128 = state.x145 ^ state.x128;
		state.x114 = state.x42 & state.x128;
		state.x128 = state.x128 & ~state.x42;
		state.x72 = state.x26 & ~state.x139;
		state.x72 = state.x58 ^ state.x72;
		state.x94 = state.x26 & state.x135;
		state.x123 = state.x94 & ~state.x34;
		state.x123 = state.x118 ^ state.x123;
		state.x123 = state.x123 & ~state.x105;
		state.x125 = state.x94 & ~state.x2;
		state.x134 = state.x94 ^ state.x2;
		state.x134 = state.x134 | state.x34;
		state.x134 = state.x94 ^ state.x134;
		state.x134 = state.x105 | state.x134;
		state.x97 = state.x26 & ~state.x91;
		state.x97 = state.x91 ^ state.x97;
		state.x97 = state.x97 & ~state.x42;
		state.x97 = state.x137 ^ state.x97;
		state.x79 = state.x97 ^ state.x79;
		state.x97 = state.x135 ^ state.x26;
		state.x69 = state.x97 ^ state.x69;
		// x137 and the new x69 both read the same x69: x137 = x105 | (x34 & x69) and x69 = x34 &
		// ~x69. x137 has to be computed first.
		state.x137 = state.x34 & state.x69;
		state.x137 = state.x105 | state.x137;
		state.x69 = state.x34 & ~state.x69;
		state.x86 = state.x2 | state.x97;
		state.x48 = state.x86 | state.x34;
		state.x48 = state.x152 ^ state.x48;
		state.x134 = state.x48 ^ state.x134;
		state.x134 = state.x10 & state.x134;
		state.x86 = state.x86 & ~state.x34;
		state.x48 = state.x26 & ~state.x135;
		state.x96 = state.x48 ^ state.x96;
		state.x96 = state.x96 & ~state.x105;
		state.x152 = state.x48 ^ state.x2;
		state.x48 = state.x26 & ~state.x48;
		state.x48 = state.x2 | state.x48;
		state.x48 = state.x94 ^ state.x48;
		state.x48 = state.x34 & ~state.x48;
		state.x48 = state.x97 ^ state.x48;
		state.x13 = state.x26 & state.x91;
		state.x13 = state.x91 ^ state.x13;
		state.x13 = state.x42 & ~state.x13;
		state.x13 = state.x113 ^ state.x13;
		state.x64 = state.x13 ^ state.x64;
		state.x13 = state.x26 & ~state.x34;
		state.x13 = state.x58 ^ state.x13;
		state.x128 = state.x13 ^ state.x128;
		state.x128 = state.x50 & ~state.x128;
		state.x113 = state.x42 & ~state.x13;
		state.x113 = state.x72 ^ state.x113;
		state.x113 = state.x50 & state.x113;
		state.x72 = state.x26 & ~state.x145;
		state.x72 = state.x145 ^ state.x72;
		state.x150 = state.x72 ^ state.x150;
		state.x150 = state.x50 & ~state.x150;
		state.x150 = state.x85 ^ state.x150;
		state.x150 = state.x4 | state.x150;
		state.x72 = state.x42 & ~state.x72;
		state.x85 = state.x26 & ~state.x151;
		state.x85 = state.x145 ^ state.x85;
		state.x85 = state.x42 | state.x85;
		state.x85 = state.x13 ^ state.x85;
		state.x113 = state.x85 ^ state.x113;
		state.x150 = state.x113 ^ state.x150;
		// x7 is updated a second time. x136 on the next step sees this newer value, while every
		// read since the first update saw the older one.
		state.x7 = state.x150 ^ state.x7;
		state.x136 = state.x7 & state.x136;
		state.x150 = state.x26 & ~state.x34;
		state.x150 = state.x139 ^ state.x150;
		state.x139 = state.x42 & ~state.x150;
		state.x139 = state.x150 ^ state.x139;
		state.x150 = state.x26 & state.x58;
		state.x150 = state.x145 ^ state.x150;
		state.x145 = state.x42 & state.x150;
		state.x145 = state.x34 ^ state.x145;
		state.x145 = state.x50 & state.x145;
		state.x145 = state.x127 ^ state.x145;
		state.x145 = state.x4 | state.x145;
		state.x73 = state.x150 ^ state.x73;
		state.x128 = state.x73 ^ state.x128;
		state.x145 = state.x128 ^ state.x145;
		// x21 is updated here. x145 = x37 & ~x21 makes x128 = x37 & ~x145 equal to x37 & x21.
		state.x21 = state.x145 ^ state.x21;
		state.x145 = state.x37 & ~state.x21;
		state.x128 = state.x37 & ~state.x145;
		state.x107 = state.x145 ^ state.x107;
		state.x107 = state.x107 & ~state.x84;
		state.x107 = state.x21 ^ state.x107;
		state.x73 = state.x5 | state.x145;
		state.x73 = state.x37 ^ state.x73;
		state.x73 = state.x84 | state.x73;
		state.x150 = state.x5 | state.x145;
		state.x127 = state.x145 & ~state.x5;
		state.x113 = state.x21 & ~state.x37;
		state.x85 = state.x5 | state.x113;
		state.x13 = state.x5 | state.x113;
		state.x13 = state.x128 ^ state.x13;
		state.x128 = state.x37 | state.x113;
		state.x85 = state.x128 ^ state.x85;
		state.x85 = state.x84 | state.x85;
		state.x128 = state.x128 & ~state.x5;
		state.x128 = state.x21 ^ state.x128;
		state.x85 = state.x128 ^ state.x85;
		state.x113 = state.x113 & ~state.x5;
		state.x113 = state.x145 ^ state.x113;
		state.x110 = state.x113 ^ state.x110;
		state.x113 = state.x37 | state.x21;
		state.x95 = state.x113 ^ state.x95;
		state.x113 = state.x84 & ~state.x95;
		state.x113 = state.x21 ^ state.x113;
		state.x73 = state.x95 ^ state.x73;
		state.x95 = state.x21 ^ state.x5;
		state.x145 = state.x95 | state.x84;
		state.x145 = state.x127 ^ state.x145;
		state.x95 = state.x95 | state.x84;
		state.x95 = state.x13 ^ state.x95;
		state.x13 = state.x21 ^ state.x37;
		state.x150 = state.x13 ^ state.x150;
		state.x120 = state.x150 ^ state.x120;
		state.x150 = state.x26 & state.x164;
		state.x72 = state.x150 ^ state.x72;
		state.x72 = state.x50 & state.x72;
		state.x72 = state.x131 ^ state.x72;
		state.x72 = state.x72 & ~state.x4;
		state.x72 = state.x79 ^ state.x72;
		// x57 is updated a second time. x72 and x79 both get x57 & ~x41, and x131, x150 and x128
		// all get x57 & x41.
		state.x57 = state.x72 ^ state.x57;
		state.x72 = state.x57 & ~state.x41;
		state.x79 = state.x57 & ~state.x41;
		state.x131 = state.x57 & state.x41;
		state.x150 = state.x57 & state.x41;
		state.x13 = state.x57 & state.x3;
		state.x127 = state.x41 ^ state.x57;
		state.x127 = state.x3 & state.x127;
		state.x128 = state.x57 & state.x41;
		state.x164 = state.x26 & state.x164;
		state.x164 = state.x151 ^ state.x164;
		state.x114 = state.x164 ^ state.x114;
		state.x114 = state.x50 & ~state.x114;
		state.x114 = state.x139 ^ state.x114;
		state.x114 = state.x114 & ~state.x4;
		state.x114 = state.x64 ^ state.x114;
		state.x47 = state.x114 ^ state.x47;
		// x114 = x135 & ~x26, so x114 | x26 gives x64 = x135 | x26. x139 is then x135 ^ ((x135 |
		// x26) & ~x2).
		state.x114 = state.x135 & ~state.x26;
		state.x64 = state.x114 | state.x26;
		state.x139 = state.x64 & ~state.x2;
		state.x139 = state.x135 ^ state.x139;
		state.x86 = state.x139 ^ state.x86;
		state.x137 = state.x86 ^ state.x137;
		state.x134 = state.x137 ^ state.x134;
		state.x134 = state.x134 ^ state.x25;
		// x137 and x164 both get x115 | x134, and x86 and x151 both get x134 & ~x115. x134 has
		// just absorbed x25.
		state.x137 = state.x115 | state.x134;
		state.x86 = state.x134 & ~state.x115;
		state.x164 = state.x115 | state.x134;
		state.x151 = state.x134 & ~state.x115;
		state.x69 = state.x139 ^ state.x69;
		state.x64 = state.x64 & ~state.x2;
		state.x64 = state.x64 & ~state.x34;
		state.x64 = state.x125 ^ state.x64;
		state.x64 = state.x10 & ~state.x64;
		state.x141 = state.x114 ^ state.x141;
		state.x141 = state.x141 | state.x34;
		state.x141 = state.x2 ^ state.x141;
		state.x141 = state.x105 | state.x141;
		state.x125 = state.x2 | state.x114;
		state.x125 = state.x135 ^ state.x125;
		state.x91 = state.x34 & state.x125;
		state.x91 = state.x152 ^ state.x91;
		state.x91 = state.x91 & ~state.x105;
		state.x91 = state.x48 ^ state.x91;
		state.x125 = state.x125 & ~state.x34;
		state.x125 = state.x97 ^ state.x125;
		state.x141 = state.x125 ^ state.x141;
		// x114 ^ (x114 & ~x2) reduces x125 to x114 & x2, which is x135 & ~x26 & x2.
		state.x125 = state.x114 & ~state.x2;
		state.x125 = state.x114 ^ state.x125;
		state.x125 = state.x34 & state.x125;
		state.x125 = state.x118 ^ state.x125;
		state.x123 = state.x125 ^ state.x123;
		state.x123 = state.x10 & ~state.x123;
		state.x123 = state.x91 ^ state.x123;
		// x39 is updated only here, so every earlier read of x39 in this method used its entry
		// value.
		state.x39 = state.x123 ^ state.x39;

		// These values come from the new x39 and x31 and remain in the state when process returns:
		// x123 and x125 both hold x39 & ~x31, x118 and x48 both hold x39 & x31, and x91 holds
		// their XOR.
		state.x123 = state.x39 & ~state.x31;
		state.x91 = state.x31 ^ state.x39;
		state.x125 = state.x39 & ~state.x31;
		state.x118 = state.x39 & state.x31;
		state.x48 = state.x39 & state.x31;

		// The last step leaves x67 = x97 ^ (x2 | x114), where x97 = x135 ^ x26 and x114 = x135 &
		// ~x26.
		state.x67 = state.x2 | state.x114;
		state.x67 = state.x97 ^ state.x67;
	}
}
