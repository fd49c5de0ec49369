/* Stand-in for the engine's block model (JNI of ui.data.blockmodel.blockmodeli): blocks, NoC interfaces and
 * connections that ui.data.blockmodel.BlockModelEngine creates, kept in C structures and answered from. */
#include <jni.h>
#include <fnmatch.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

/* Handles are small numbers above BASE (so that they also fit the engine's int properties), 0 is none. */
#define BASE 0x10000000L

enum { T_BLOCK = 1, T_INTF, T_CONN, T_PARAM, T_APER, T_VEC, T_SET, T_ITER, T_PATH };
enum { MODE_NMU, MODE_NSU, MODE_VNMU, MODE_VNSU, MODE_UNKNOWN };
enum { PROT_AXIMM, PROT_AXIS, PROT_UNKNOWN };

typedef struct { jlong *items; int n, cap; } List;

typedef struct {
    int tag;
    int owned;                 /* a vector that its block, interface or path owns: never freed by a delete_ call */
    char *name, *module, *vlnv, *value, *location, *source, *target;
    jlong parent;
    int validated, transparent, visible, editable, dfx, stub, protocol, mode, destId, primary, complete;
    jlong base, range;         /* aperture */
    jlong apertures;           /* interface: handle set by setApertures */
    List list;                 /* vector, set: items; iterator: none */
    jlong subs, intfs, conns, params, scratch; /* owned vectors */
    jlong vec; int pos;        /* iterator */
} Obj;

static Obj **ms_tab;
static int ms_n, ms_cap;

static char *dup(const char *s) { return strdup(s ? s : ""); }

static void add(List *l, jlong h)
{
    if (l->n == l->cap) { l->cap = l->cap ? l->cap * 2 : 8; l->items = realloc(l->items, l->cap * sizeof(jlong)); }
    l->items[l->n++] = h;
}

static Obj *get(jlong h)
{
    long i = (long)(h - BASE) - 1;
    return (i >= 0 && i < ms_n) ? ms_tab[i] : NULL;
}

static Obj *getT(jlong h, int tag) { Obj *o = get(h); return (o && o->tag == tag) ? o : NULL; }

static jlong make(int tag, Obj **out)
{
    Obj *o = calloc(1, sizeof(Obj));
    o->tag = tag;
    o->visible = 1;
    if (ms_n == ms_cap) { ms_cap = ms_cap ? ms_cap * 2 : 64; ms_tab = realloc(ms_tab, ms_cap * sizeof(Obj *)); }
    ms_tab[ms_n++] = o;
    if (out) *out = o;
    return BASE + ms_n;
}

static jlong vector(int owned)
{
    Obj *v;
    jlong h = make(T_VEC, &v);
    v->owned = owned;
    return h;
}

static void release(jlong h);

static void freeObj(jlong h)
{
    Obj *o = get(h);
    if (!o) return;
    ms_tab[h - BASE - 1] = NULL;
    free(o->name); free(o->module); free(o->vlnv); free(o->value); free(o->location); free(o->source); free(o->target);
    free(o->list.items);
    free(o);
}

/* Frees an object with the vectors it owns (a block with its sub-blocks, interfaces and connections). */
static void release(jlong h)
{
    Obj *o = get(h), *v;
    int i;
    if (!o) return;
    if (o->tag == T_BLOCK)
    {
        if ((v = get(o->subs))) for (i = 0; i < v->list.n; i++) release(v->list.items[i]);
        if ((v = get(o->intfs))) for (i = 0; i < v->list.n; i++) release(v->list.items[i]);
        if ((v = get(o->conns))) for (i = 0; i < v->list.n; i++) release(v->list.items[i]);
    }
    if ((v = get(o->params))) for (i = 0; i < v->list.n; i++) freeObj(v->list.items[i]);
    if (o->tag == T_INTF && (v = getT(o->apertures, T_VEC)) && v->owned)
    {
        for (i = 0; i < v->list.n; i++) freeObj(v->list.items[i]);
        freeObj(o->apertures);
    }
    freeObj(o->subs); freeObj(o->intfs); freeObj(o->conns); freeObj(o->params); freeObj(o->scratch);
    freeObj(h);
}

static List *items(jlong h) { Obj *o = get(h); return (o && (o->tag == T_VEC || o->tag == T_SET)) ? &o->list : NULL; }

static jstring str(JNIEnv *env, const char *s) { return (*env)->NewStringUTF(env, s ? s : ""); }

/* A Java string as a new C string (never NULL). */
static char *cstr(JNIEnv *env, jstring s)
{
    const char *c;
    char *r;
    if (!s) return dup("");
    c = (*env)->GetStringUTFChars(env, s, NULL);
    r = dup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

/* ---- paths ---- */

/* The instance path of a block: the names from below the top, joined by '/' ("" for the top). */
static void blockPath(jlong h, char *buf, size_t size)
{
    Obj *b = getT(h, T_BLOCK);
    buf[0] = 0;
    if (!b || !getT(b->parent, T_BLOCK)) return;
    blockPath(b->parent, buf, size);
    if (buf[0]) strncat(buf, "/", size - strlen(buf) - 1);
    strncat(buf, b->name, size - strlen(buf) - 1);
}

/* The path of an interface or connection: its block's path and its name. */
static void itemPath(jlong h, char *buf, size_t size)
{
    Obj *o = get(h);
    blockPath(o ? o->parent : 0, buf, size);
    if (!o) return;
    if (buf[0]) strncat(buf, "/", size - strlen(buf) - 1);
    strncat(buf, o->name, size - strlen(buf) - 1);
}

/* The interface of the given absolute path, or 0. */
static jlong findIntf(const char *path)
{
    char buf[4096];
    int i;
    for (i = 0; i < ms_n; i++)
        if (ms_tab[i] && ms_tab[i]->tag == T_INTF)
        {
            itemPath(BASE + i + 1, buf, sizeof buf);
            if (strcmp(buf, path) == 0) return BASE + i + 1;
        }
    return 0;
}

/* Fills the owned scratch vector of an object with the connections (or their far interfaces) that leave
 * (outgoing) or reach it. */
static jlong linked(jlong intf, int outgoing, int interfaces)
{
    Obj *o = getT(intf, T_INTF), *v;
    char path[4096];
    int i;
    if (!o) return 0;
    if (!o->scratch) o->scratch = vector(1);
    v = get(o->scratch);
    v->list.n = 0;
    itemPath(intf, path, sizeof path);
    for (i = 0; i < ms_n; i++)
    {
        Obj *c = ms_tab[i];
        if (!c || c->tag != T_CONN || strcmp(outgoing ? c->source : c->target, path) != 0) continue;
        if (!interfaces) add(&v->list, BASE + i + 1);
        else { jlong far = findIntf(outgoing ? c->target : c->source); if (far) add(&v->list, far); }
    }
    return o->scratch;
}

/* ---- the builder's entry points (ui.data.blockmodel.BlockModelEngine) ---- */

JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_BlockModelEngine_createBlock(JNIEnv *env, jclass c, jlong parent, jstring instanceName, jstring moduleName, jstring vlnv)
{
    Obj *b, *p = getT(parent, T_BLOCK);
    jlong h = make(T_BLOCK, &b);
    b->name = cstr(env, instanceName); b->module = cstr(env, moduleName); b->vlnv = cstr(env, vlnv);
    b->parent = p ? parent : 0;
    b->subs = vector(1); b->intfs = vector(1); b->conns = vector(1);
    if (p) add(items(p->subs), h);
    return h;
}

JNIEXPORT void JNICALL Java_ui_data_blockmodel_BlockModelEngine_setBlockFlags(JNIEnv *env, jclass c, jlong block, jboolean validated, jboolean stub, jboolean dfx)
{
    Obj *b = getT(block, T_BLOCK);
    if (b) { b->validated = validated; b->stub = stub; b->dfx = dfx; }
}

JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_BlockModelEngine_createNocInterface(JNIEnv *env, jclass c, jlong block, jstring name, jint protocol, jint mode, jstring location, jint destId)
{
    Obj *i, *b = getT(block, T_BLOCK);
    jlong h;
    if (!b) return 0;
    h = make(T_INTF, &i);
    i->name = cstr(env, name); i->location = cstr(env, location);
    i->parent = block; i->protocol = protocol; i->mode = mode; i->destId = destId; i->editable = 1;
    add(items(b->intfs), h);
    return h;
}

JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_BlockModelEngine_createNocConnection(JNIEnv *env, jclass c, jlong block, jstring name, jstring sourcePath, jstring targetPath, jboolean primary)
{
    Obj *k, *b = getT(block, T_BLOCK);
    jlong h;
    if (!b) return 0;
    h = make(T_CONN, &k);
    k->name = cstr(env, name); k->source = cstr(env, sourcePath); k->target = cstr(env, targetPath);
    k->parent = block; k->primary = primary; k->editable = 1;
    add(items(b->conns), h);
    return h;
}

JNIEXPORT void JNICALL Java_ui_data_blockmodel_BlockModelEngine_addParameter(JNIEnv *env, jclass c, jlong owner, jstring name, jstring value)
{
    Obj *p, *o = get(owner);
    jlong h;
    if (!o) return;
    if (!o->params) o->params = vector(1);
    h = make(T_PARAM, &p);
    p->name = cstr(env, name); p->value = cstr(env, value);
    add(items(o->params), h);
}

JNIEXPORT void JNICALL Java_ui_data_blockmodel_BlockModelEngine_deleteModel(JNIEnv *env, jclass c, jlong top)
{
    if (getT(top, T_BLOCK)) release(top);
}

/* ---- vectors, sets and iterators ---- */

static jlong newIter(jlong vec)
{
    Obj *it;
    jlong h;
    if (!items(vec)) return 0;
    h = make(T_ITER, &it);
    it->vec = vec;
    return h;
}

static jboolean hasNext(jlong iter)
{
    Obj *it = getT(iter, T_ITER);
    List *l = it ? items(it->vec) : NULL;
    return l && it->pos < l->n;
}

static jlong next(jlong iter)
{
    Obj *it = getT(iter, T_ITER);
    List *l = it ? items(it->vec) : NULL;
    return (l && it->pos < l->n) ? l->items[it->pos++] : 0;
}

static void delVector(jlong h) { Obj *o = get(h); if (o && (o->tag == T_VEC || o->tag == T_SET) && !o->owned) freeObj(h); }
static void delIter(jlong h) { if (getT(h, T_ITER)) freeObj(h); }
static void push(jlong vec, jlong item) { List *l = items(vec); if (l) add(l, item); }
static jint size(jlong vec) { List *l = items(vec); return l ? l->n : 0; }
static void clear(jlong vec) { List *l = items(vec); if (l) l->n = 0; }

#define VECTOR_FUNCS(T) \
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_new_1##T##Vector(JNIEnv *e, jclass c) { return vector(0); } \
JNIEXPORT void JNICALL Java_ui_data_blockmodel_blockmodeli_delete_1##T##Vector(JNIEnv *e, jclass c, jlong v) { delVector(v); } \
JNIEXPORT void JNICALL Java_ui_data_blockmodel_blockmodeli_##T##Vector_1push_1back(JNIEnv *e, jclass c, jlong v, jlong x) { push(v, x); } \
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_##T##Vector_1size(JNIEnv *e, jclass c, jlong v) { return size(v); } \
JNIEXPORT void JNICALL Java_ui_data_blockmodel_blockmodeli_##T##Vector_1clear(JNIEnv *e, jclass c, jlong v) { clear(v); } \
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_##T##Vector_1createIter(JNIEnv *e, jclass c, jlong v) { return newIter(v); } \
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_##T##Iter_1next(JNIEnv *e, jclass c, jlong i) { return next(i); } \
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_##T##Iter_1hasNext(JNIEnv *e, jclass c, jlong i) { return hasNext(i); } \
JNIEXPORT void JNICALL Java_ui_data_blockmodel_blockmodeli_delete_1##T##Iter(JNIEnv *e, jclass c, jlong i) { delIter(i); }

VECTOR_FUNCS(DesignBlock)
VECTOR_FUNCS(NocInterface)
VECTOR_FUNCS(NocConnection)
VECTOR_FUNCS(NocPath)

JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_new_1NocPathSet(JNIEnv *e, jclass c)
{
    Obj *s;
    jlong h = make(T_SET, &s);
    return h;
}
JNIEXPORT void JNICALL Java_ui_data_blockmodel_blockmodeli_delete_1NocPathSet(JNIEnv *e, jclass c, jlong s) { delVector(s); }
JNIEXPORT void JNICALL Java_ui_data_blockmodel_blockmodeli_NocPathSet_1insert(JNIEnv *e, jclass c, jlong s, jlong p)
{
    List *l = items(s);
    int i;
    if (!l) return;
    for (i = 0; i < l->n; i++) if (l->items[i] == p) return;
    add(l, p);
}
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocPathSet_1createIter(JNIEnv *e, jclass c, jlong s) { return newIter(s); }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_NocPathSet_1size(JNIEnv *e, jclass c, jlong s) { return size(s); }
JNIEXPORT void JNICALL Java_ui_data_blockmodel_blockmodeli_NocPathSet_1erase(JNIEnv *e, jclass c, jlong s, jlong p)
{
    List *l = items(s);
    int i;
    if (!l) return;
    for (i = 0; i < l->n; i++)
        if (l->items[i] == p) { memmove(l->items + i, l->items + i + 1, (l->n - i - 1) * sizeof(jlong)); l->n--; return; }
}

/* ---- DesignBlock ---- */

#define BLOCK(h) Obj *b = getT(h, T_BLOCK)

JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getModuleName(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return str(e, b ? b->module : ""); }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getInstanceName(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return str(e, b ? b->name : ""); }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getInstancePath(JNIEnv *e, jclass c, jlong h)
{
    char buf[4096];
    blockPath(h, buf, sizeof buf);
    return str(e, buf);
}
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getModuleVlnv_1_1SWIG_10(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return str(e, b ? b->vlnv : ""); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getParent(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b ? b->parent : 0; }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getValidated(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b && b->validated; }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getTransparent(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b && b->transparent; }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1isVisible(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b && b->visible; }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1isBlockDfx(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b && b->dfx; }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1isBlockStub(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b && b->stub; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getDfxAncestor(JNIEnv *e, jclass c, jlong h)
{
    BLOCK(h);
    jlong p = b ? b->parent : 0;
    while (getT(p, T_BLOCK))
    {
        if (getT(p, T_BLOCK)->dfx) return p;
        p = getT(p, T_BLOCK)->parent;
    }
    return 0;
}
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1hasNocInterfaces(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b && size(b->intfs) > 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getNocInterfaces(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b ? b->intfs : 0; }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1hasNocConnections(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b && size(b->conns) > 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getNocConnections(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b ? b->conns : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getSubBlocks(JNIEnv *e, jclass c, jlong h) { BLOCK(h); return b ? b->subs : 0; }

/* The item of a vector whose name is the given one, or 0. */
static jlong byName(jlong vec, JNIEnv *env, jstring name)
{
    List *l = items(vec);
    char *n = cstr(env, name);
    jlong r = 0;
    int i;
    for (i = 0; l && i < l->n && !r; i++) if (get(l->items[i]) && strcmp(get(l->items[i])->name, n) == 0) r = l->items[i];
    free(n);
    return r;
}

JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getNocInterface(JNIEnv *e, jclass c, jlong h, jstring n) { BLOCK(h); return b ? byName(b->intfs, e, n) : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getNocConnection(JNIEnv *e, jclass c, jlong h, jstring n) { BLOCK(h); return b ? byName(b->conns, e, n) : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getSubBlock(JNIEnv *e, jclass c, jlong h, jstring n) { BLOCK(h); return b ? byName(b->subs, e, n) : 0; }

enum { BY_PATH, BY_MODULE, BY_VLNV, BY_CONN };

/* Whether the block's path matches the pattern, taken absolute or relative to the searching block. */
static int pathMatches(const char *pattern, const char *path, const char *from)
{
    char rel[4096];
    if (fnmatch(pattern, path, 0) == 0) return 1;
    if (!from[0] || strncmp(path, from, strlen(from)) != 0 || path[strlen(from)] != '/') return 0;
    snprintf(rel, sizeof rel, "%s", path + strlen(from) + 1);
    return fnmatch(pattern, rel, 0) == 0;
}

/* Collects into out the sub-blocks (or their connections) below the block matching the pattern; stops at
 * the first where first is set. */
static void search(jlong block, const char *from, const char *pattern, int by, int recurse, int first, List *out)
{
    Obj *b = getT(block, T_BLOCK);
    List *l = b ? items(by == BY_CONN ? b->conns : b->subs) : NULL;
    char path[4096];
    int i;
    for (i = 0; l && i < l->n && !(first && out->n); i++)
    {
        Obj *o = get(l->items[i]);
        int hit;
        if (!o) continue;
        itemPath(l->items[i], path, sizeof path);
        if (by == BY_CONN) hit = fnmatch(pattern, o->name, 0) == 0 || pathMatches(pattern, path, from);
        else if (by == BY_MODULE) hit = fnmatch(pattern, o->module, 0) == 0;
        else if (by == BY_VLNV) hit = fnmatch(pattern, o->vlnv, 0) == 0;
        else hit = pathMatches(pattern, path, from);
        if (hit) add(out, l->items[i]);
    }
    if (!recurse || (first && out->n) || !(l = b ? items(b->subs) : NULL)) return;
    for (i = 0; i < l->n && !(first && out->n); i++) search(l->items[i], from, pattern, by, recurse, first, out);
}

static jlong find(JNIEnv *env, jlong h, jstring pattern, int by, jboolean recurse, int first)
{
    char from[4096], *p = cstr(env, pattern);
    jlong v = vector(0), r;
    blockPath(h, from, sizeof from);
    search(h, from, p, by, recurse, first, items(v));
    free(p);
    if (!first) return v;
    r = size(v) ? items(v)->items[0] : 0;
    freeObj(v);
    return r;
}

JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1findNocConnection(JNIEnv *e, jclass c, jlong h, jstring n, jboolean r) { return find(e, h, n, BY_CONN, r, 1); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1findNocConnections(JNIEnv *e, jclass c, jlong h, jstring n, jboolean r) { return find(e, h, n, BY_CONN, r, 0); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1findSubBlock(JNIEnv *e, jclass c, jlong h, jstring n, jboolean r) { return find(e, h, n, BY_PATH, r, 1); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1findSubBlocks(JNIEnv *e, jclass c, jlong h, jstring n, jboolean r) { return find(e, h, n, BY_PATH, r, 0); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1findSubBlocksByModule(JNIEnv *e, jclass c, jlong h, jstring n, jboolean r) { return find(e, h, n, BY_MODULE, r, 0); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1findSubBlocksByVlnv(JNIEnv *e, jclass c, jlong h, jstring n, jboolean r) { return find(e, h, n, BY_VLNV, r, 0); }

/* Whether a chain of connections leads from one interface to the other. */
static int reaches(jlong from, jlong to, int depth)
{
    List l = { 0 }, *k;
    int i, r = 0;
    if (from == to) return 1;
    if (depth > 64 || !(k = items(linked(from, 1, 1)))) return 0;
    for (i = 0; i < k->n; i++) add(&l, k->items[i]);
    for (i = 0; i < l.n && !r; i++) r = reaches(l.items[i], to, depth + 1);
    free(l.items);
    return r;
}

JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_DesignBlock_1isConnected(JNIEnv *e, jclass c, jlong a, jlong b)
{
    if (!getT(a, T_INTF) || !getT(b, T_INTF) || a == b) return 0;
    return reaches(a, b, 0) || reaches(b, a, 0);
}

/* ---- NocInterface ---- */

static const char *ms_modes[] = { "NMU", "NSU", "VNMU", "VNSU", "UNKNOWN" };
static const char *ms_protocols[] = { "AXI_MM", "AXI_STREAM", "UNKNOWN" };

/* The code of a name (also without its '_'), else the unknown code. */
static int encode(JNIEnv *env, jstring s, const char **names, int unknown)
{
    char *n = cstr(env, s), plain[64];
    int i, r = unknown;
    for (i = 0; i < unknown && r == unknown; i++)
    {
        const char *p = names[i];
        int j = 0;
        for (; *p && j < 63; p++) if (*p != '_') plain[j++] = *p;
        plain[j] = 0;
        if (strcasecmp(n, names[i]) == 0 || strcasecmp(n, plain) == 0) r = i;
    }
    if (r == unknown && (strcasecmp(n, "AXIS") == 0)) r = PROT_AXIS;
    free(n);
    return r;
}

JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_get_1NocInterface_1NocMode_1NMU(JNIEnv *e, jclass c) { return MODE_NMU; }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_get_1NocInterface_1NocMode_1NSU(JNIEnv *e, jclass c) { return MODE_NSU; }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_get_1NocInterface_1NocMode_1VNMU(JNIEnv *e, jclass c) { return MODE_VNMU; }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_get_1NocInterface_1NocMode_1VNSU(JNIEnv *e, jclass c) { return MODE_VNSU; }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_get_1NocInterface_1NocMode_1UNKNOWN(JNIEnv *e, jclass c) { return MODE_UNKNOWN; }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1encodeNocMode(JNIEnv *e, jclass c, jstring s) { return encode(e, s, ms_modes, MODE_UNKNOWN); }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1decodeNocMode(JNIEnv *e, jclass c, jint m) { return str(e, ms_modes[(m >= 0 && m < MODE_UNKNOWN) ? m : MODE_UNKNOWN]); }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_get_1NocInterface_1NocProtocol_1AXIMM(JNIEnv *e, jclass c) { return PROT_AXIMM; }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_get_1NocInterface_1NocProtocol_1AXIS(JNIEnv *e, jclass c) { return PROT_AXIS; }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_get_1NocInterface_1NocProtocol_1UNKNOWN(JNIEnv *e, jclass c) { return PROT_UNKNOWN; }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1encodeNocProtocol(JNIEnv *e, jclass c, jstring s) { return encode(e, s, ms_protocols, PROT_UNKNOWN); }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1decodeNocProtocol(JNIEnv *e, jclass c, jint p) { return str(e, ms_protocols[(p >= 0 && p < PROT_UNKNOWN) ? p : PROT_UNKNOWN]); }

/* The builder's entry to the codes above. */
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_BlockModelEngine_encodeMode(JNIEnv *e, jclass c, jstring s) { return encode(e, s, ms_modes, MODE_UNKNOWN); }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_BlockModelEngine_encodeProtocol(JNIEnv *e, jclass c, jstring s) { return encode(e, s, ms_protocols, PROT_UNKNOWN); }

#define INTF(h) Obj *i = getT(h, T_INTF)

static jstring pathOf(JNIEnv *e, jlong h)
{
    char buf[4096];
    itemPath(h, buf, sizeof buf);
    return str(e, buf);
}

JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getName(JNIEnv *e, jclass c, jlong h) { INTF(h); return str(e, i ? i->name : ""); }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getPath(JNIEnv *e, jclass c, jlong h) { INTF(h); return i ? pathOf(e, h) : str(e, ""); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getParent(JNIEnv *e, jclass c, jlong h) { INTF(h); return i ? i->parent : 0; }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1isVisible(JNIEnv *e, jclass c, jlong h) { INTF(h); return i && i->visible; }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getEditable(JNIEnv *e, jclass c, jlong h) { INTF(h); return i && i->editable; }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getNocProtocol(JNIEnv *e, jclass c, jlong h) { INTF(h); return i ? i->protocol : PROT_UNKNOWN; }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getNocMode(JNIEnv *e, jclass c, jlong h) { INTF(h); return i ? i->mode : MODE_UNKNOWN; }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getLocation(JNIEnv *e, jclass c, jlong h) { INTF(h); return str(e, i ? i->location : ""); }
JNIEXPORT jint JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getDestId(JNIEnv *e, jclass c, jlong h) { INTF(h); return i ? i->destId : -1; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getApertures(JNIEnv *e, jclass c, jlong h) { INTF(h); return i ? i->apertures : 0; }
JNIEXPORT void JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1setApertures(JNIEnv *e, jclass c, jlong h, jlong v) { INTF(h); if (i) i->apertures = v; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getParameters(JNIEnv *e, jclass c, jlong h) { INTF(h); if (i && !i->params) i->params = vector(1); return i ? i->params : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getParameter(JNIEnv *e, jclass c, jlong h, jstring n) { INTF(h); return i ? byName(i->params, e, n) : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getSourceConnections(JNIEnv *e, jclass c, jlong h) { return linked(h, 0, 0); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getTargetConnections(JNIEnv *e, jclass c, jlong h) { return linked(h, 1, 0); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getSourceInterfaces(JNIEnv *e, jclass c, jlong h) { return linked(h, 0, 1); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocInterface_1getTargetInterfaces(JNIEnv *e, jclass c, jlong h) { return linked(h, 1, 1); }

/* ---- NocConnection ---- */

#define CONN(h) Obj *k = getT(h, T_CONN)

/* An end's path, absolute or relative to the connection's block. */
static jstring endPath(JNIEnv *e, jlong h, int source, jboolean absolute)
{
    CONN(h);
    char from[4096];
    const char *p;
    if (!k) return str(e, "");
    p = source ? k->source : k->target;
    blockPath(k->parent, from, sizeof from);
    if (!absolute && from[0] && strncmp(p, from, strlen(from)) == 0 && p[strlen(from)] == '/') p += strlen(from) + 1;
    return str(e, p);
}

JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_NocConnection_1getName(JNIEnv *e, jclass c, jlong h) { CONN(h); return str(e, k ? k->name : ""); }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_NocConnection_1getPath(JNIEnv *e, jclass c, jlong h) { CONN(h); return k ? pathOf(e, h) : str(e, ""); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocConnection_1getParent(JNIEnv *e, jclass c, jlong h) { CONN(h); return k ? k->parent : 0; }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_NocConnection_1isVisible(JNIEnv *e, jclass c, jlong h) { CONN(h); return k && k->visible; }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_NocConnection_1getEditable(JNIEnv *e, jclass c, jlong h) { CONN(h); return k && k->editable; }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_NocConnection_1getSourcePath(JNIEnv *e, jclass c, jlong h, jboolean a) { return endPath(e, h, 1, a); }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_NocConnection_1getTargetPath(JNIEnv *e, jclass c, jlong h, jboolean a) { return endPath(e, h, 0, a); }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_NocConnection_1isPrimary(JNIEnv *e, jclass c, jlong h) { CONN(h); return k && k->primary; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocConnection_1getParameters(JNIEnv *e, jclass c, jlong h) { CONN(h); if (k && !k->params) k->params = vector(1); return k ? k->params : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocConnection_1getParameter(JNIEnv *e, jclass c, jlong h, jstring n) { CONN(h); return k ? byName(k->params, e, n) : 0; }

/* ---- parameters and address apertures ---- */

JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_HABMParameter_1getName(JNIEnv *e, jclass c, jlong h) { Obj *p = getT(h, T_PARAM); return str(e, p ? p->name : ""); }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_HABMParameter_1getValue(JNIEnv *e, jclass c, jlong h) { Obj *p = getT(h, T_PARAM); return str(e, p ? p->value : ""); }

#define APER(h) Obj *a = getT(h, T_APER)

/* A 64-bit address as 0x with its digits grouped by four, the way address editors show it. */
static void hex(unsigned long long v, char *buf)
{
    char d[17];
    int n, j = 2, i;
    snprintf(d, sizeof d, "%016llX", v);
    buf[0] = '0'; buf[1] = 'x';
    for (i = 0, n = 16; i < n; i++) { if (i && i % 4 == 0) buf[j++] = '_'; buf[j++] = d[i]; }
    buf[j] = 0;
}

/* A size as a count of K, M, G or T where it divides evenly. */
static void abbrev(unsigned long long v, char *buf)
{
    const char *u = "KMGT";
    int k = -1;
    while (v >= 1024 && v % 1024 == 0 && k < 3) { v /= 1024; k++; }
    if (k < 0) snprintf(buf, 32, "%llu", v); else snprintf(buf, 32, "%llu%c", v, u[k]);
}

JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_HABMAddrAperture_1getBaseAddress(JNIEnv *e, jclass c, jlong h) { APER(h); return a ? a->base : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_HABMAddrAperture_1getRange(JNIEnv *e, jclass c, jlong h) { APER(h); return a ? a->range : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_HABMAddrAperture_1getHighAddress(JNIEnv *e, jclass c, jlong h) { APER(h); return a ? a->base + a->range - 1 : 0; }
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_HABMAddrAperture_1getBaseAbrvString(JNIEnv *e, jclass c, jlong h, jlong noc)
{
    APER(h);
    char b[48], r[32], out[96];
    if (!a) return str(e, "");
    hex(a->base, b); abbrev(a->range, r);
    snprintf(out, sizeof out, "%s [%s]", b, r);
    return str(e, out);
}
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_HABMAddrAperture_1getBaseHighString(JNIEnv *e, jclass c, jlong h, jlong noc)
{
    APER(h);
    char b[48], hi[48], out[104];
    if (!a) return str(e, "");
    hex(a->base, b); hex(a->base + a->range - 1, hi);
    snprintf(out, sizeof out, "%s - %s", b, hi);
    return str(e, out);
}
JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_HABMAddrValue_1getPrettyHexStringValue(JNIEnv *e, jclass c, jlong h, jlong noc)
{
    APER(h);
    char b[48];
    if (!a) return str(e, "");
    hex(a->base, b);
    return str(e, b);
}

/* The builder's entry for an interface's address apertures: a vector of apertures that the interface holds. */
JNIEXPORT void JNICALL Java_ui_data_blockmodel_BlockModelEngine_addAperture(JNIEnv *env, jclass c, jlong intf, jlong base, jlong range)
{
    INTF(intf);
    Obj *a;
    jlong h;
    if (!i) return;
    if (!i->apertures) i->apertures = vector(1);
    h = make(T_APER, &a);
    a->base = base; a->range = range;
    push(i->apertures, h);
}

/* ---- NocPath: the chains of connections from an interface no connection reaches to one none leaves ---- */

#define PATH(h) Obj *p = getT(h, T_PATH)

static void walk(jlong intf, List *intfs, List *conns, jlong paths)
{
    Obj *k;
    List out = { 0 }, *t = items(linked(intf, 1, 0));
    int i, j, seen = 0;
    for (j = 0; j < intfs->n; j++) seen |= intfs->items[j] == intf;
    if (seen) return;
    add(intfs, intf);
    for (i = 0; t && i < t->n; i++) add(&out, t->items[i]);
    for (i = 0; i < out.n; i++)
    {
        jlong far = (k = get(out.items[i])) ? findIntf(k->target) : 0;
        if (!far) continue;
        add(conns, out.items[i]);
        walk(far, intfs, conns, paths);
        conns->n--;
    }
    if (out.n == 0 && intfs->n > 1)
    {
        Obj *path, *first = get(intfs->items[0]), *last = get(intf);
        jlong h = make(T_PATH, &path);
        char name[8200], a[4096], b[4096];
        path->intfs = vector(1); path->conns = vector(1);
        for (j = 0; j < intfs->n; j++) push(path->intfs, intfs->items[j]);
        for (j = 0; j < conns->n; j++) push(path->conns, conns->items[j]);
        itemPath(intfs->items[0], a, sizeof a); itemPath(intf, b, sizeof b);
        snprintf(name, sizeof name, "%s->%s", a, b);
        path->name = dup(name);
        path->complete = (first->mode == MODE_NMU || first->mode == MODE_VNMU) && (last->mode == MODE_NSU || last->mode == MODE_VNSU);
        push(paths, h);
    }
    intfs->n--;
    free(out.items);
}

static void collectIntfs(jlong block, List *out)
{
    Obj *b = getT(block, T_BLOCK);
    List *l;
    int i;
    if (!b) return;
    for (l = items(b->intfs), i = 0; l && i < l->n; i++) add(out, l->items[i]);
    for (l = items(b->subs), i = 0; l && i < l->n; i++) collectIntfs(l->items[i], out);
}

JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1createNocPaths(JNIEnv *e, jclass c, jlong block)
{
    List all = { 0 }, intfs = { 0 }, conns = { 0 };
    jlong paths = vector(0);
    int i;
    collectIntfs(block, &all);
    for (i = 0; i < all.n; i++)
        if (size(linked(all.items[i], 0, 0)) == 0) walk(all.items[i], &intfs, &conns, paths);
    free(all.items); free(intfs.items); free(conns.items);
    return paths;
}

/* The first interface of the path in one of the two modes, or 0. */
static jlong withMode(jlong h, int m1, int m2)
{
    PATH(h);
    List *l = p ? items(p->intfs) : NULL;
    int i;
    for (i = 0; l && i < l->n; i++) { Obj *x = get(l->items[i]); if (x && (x->mode == m1 || x->mode == m2)) return l->items[i]; }
    return 0;
}

JNIEXPORT jstring JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1getName(JNIEnv *e, jclass c, jlong h) { PATH(h); return str(e, p ? p->name : ""); }
JNIEXPORT jboolean JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1isCompletePath(JNIEnv *e, jclass c, jlong h) { PATH(h); return p && p->complete; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1getNocConnections(JNIEnv *e, jclass c, jlong h) { PATH(h); return p ? p->conns : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1getNocInterfaces(JNIEnv *e, jclass c, jlong h) { PATH(h); return p ? p->intfs : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1getSourceInterface(JNIEnv *e, jclass c, jlong h) { PATH(h); return p && size(p->intfs) ? items(p->intfs)->items[0] : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1getTargetInterface(JNIEnv *e, jclass c, jlong h) { PATH(h); return p && size(p->intfs) ? items(p->intfs)->items[size(p->intfs) - 1] : 0; }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1getNmuInterface(JNIEnv *e, jclass c, jlong h) { return withMode(h, MODE_NMU, MODE_NMU); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1getNsuInterface(JNIEnv *e, jclass c, jlong h) { return withMode(h, MODE_NSU, MODE_NSU); }
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1getVNocInterfaces(JNIEnv *e, jclass c, jlong h)
{
    PATH(h);
    List *l = p ? items(p->intfs) : NULL;
    int i;
    if (!p) return 0;
    if (!p->scratch) p->scratch = vector(1);
    clear(p->scratch);
    for (i = 0; l && i < l->n; i++) { Obj *x = get(l->items[i]); if (x && (x->mode == MODE_VNMU || x->mode == MODE_VNSU)) push(p->scratch, l->items[i]); }
    return p->scratch;
}
JNIEXPORT jlong JNICALL Java_ui_data_blockmodel_blockmodeli_NocPath_1getPrimaryConnection(JNIEnv *e, jclass c, jlong h)
{
    PATH(h);
    List *l = p ? items(p->conns) : NULL;
    int i;
    for (i = 0; l && i < l->n; i++) if (get(l->items[i]) && get(l->items[i])->primary) return l->items[i];
    return l && l->n ? l->items[0] : 0;
}
